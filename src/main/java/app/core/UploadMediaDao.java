/*
 * Stores upload records for media files in the upload_media table of a Room database and reads
 * them back as MediaUploadEntity objects. The constructor builds one insertion adapter and six
 * reusable prepared statements. Each write method acquires one of these, binds its arguments, runs
 * it inside a transaction and releases it. Each read method builds a pooled query, walks the
 * cursor and rebuilds every entity column by column. Enum, list and date values pass through the
 * converter instances held in fields, and upload errors pass through the errorToString and
 * errorFromString pair, so the write and read paths must stay in step for a value to round-trip.
 * Every query and write method first rejects calls made on the main thread.
 */
package app.core;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.enums.UploadsErrorEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The warning suppression covers the raw List types used for categories, keywords and releases,
 * and the unparameterised insertion adapter field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadMediaDao implements MediaUploadDao {
  // All statements, queries and transactions in this DAO run against this database; the
  // constructor passes it to the adapter and to each shared statement.
  public final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Only insert uses it.
  public final EntityInsertionAdapter __insertionAdapterOfMediaUploadEntity;

  // Each converter is created once per DAO and shared by the bind code, the update methods and all
  // four row readers, so one instance encodes and decodes its column in both directions.
  public final UploadProgressConverter __uploadProgressConverter = new UploadProgressConverter();

  // Encodes the media type as an Integer for the type column, and decodes it from that Integer or
  // from null.
  public final MediaTypeConverter __mediaTypeConverter = new MediaTypeConverter();

  // Turns the categories list into the single string stored in the categories column, and back
  // again on read.
  public final CategoriesConverter __categoriesConverter = new CategoriesConverter();

  // Turns the keywords list into the single string stored in the keywords column, and back again
  // on read.
  public final KeywordsConverter __keywordsConverter = new KeywordsConverter();

  // Turns the releases list into the single string stored in the releases column, and back again
  // on read.
  public final ReleasesConverter __releasesConverter = new ReleasesConverter();

  // Converts date_created and date_modified between Date and the long values bound and read with
  // bindLong and getLong.
  public final DateConverter __dateConverter = new DateConverter();

  // Shared by deleteById and deleteUploadById. Both bind the id at position 1 and run the same
  // DELETE.
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Removes every row whose user_id equals the single bound value.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

  // Needs both user_id and local_filename to match, so one user's file is removed without touching
  // another user's row that has the same name.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndFilename;

  // Changes only upload_state, for the row with the bound id.
  public final SharedSQLiteStatement __preparedStmtOfUpdateUploadState;

  // Selects rows by local_filename alone, so its WHERE clause can match rows belonging to any
  // user.
  public final SharedSQLiteStatement __preparedStmtOfUpdateStateAndErrorByFilename;

  // Sets state, the too-small flag and the error together in one statement, so a reader never sees
  // one of the three changed without the others.
  public final SharedSQLiteStatement __preparedStmtOfUpdateStateFlagsAndError;

  // Builds the adapter and the shared statements as anonymous subclasses that capture this DAO's
  // converters. The SQL in each createQuery is compiled by Room on first use, not here.
  public UploadMediaDao(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's bind method fills the 23 placeholders of createQuery in the same order as the
    // column list, so adding or moving a column means changing both places together.
    this.__insertionAdapterOfMediaUploadEntity = new EntityInsertionAdapter<MediaUploadEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row whose key or unique value conflicts, then
        // insert the new one. nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite
        // assign a fresh rowid when id is the integer primary key.
        return "INSERT OR REPLACE INTO `upload_media` (`id`,`metadata_state`,`upload_state`,`display_filename`,`server_id`,`local_filename`,`local_thumb_filename`,`is_file_size_too_small`,`server_url`,`thumb_url`,`type`,`categories`,`keywords`,`description`,`is_adult`,`is_editorial`,`is_illustration`,`releases`,`watermark_placement`,`date_created`,`date_modified`,`user_id`,`upload_error`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds positions 1 to 23 from the entity's getters. Nullable fields get an explicit
      // bindNull, because the typed bind calls cannot express SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, MediaUploadEntity value) {
        // The id is bound as a plain long. A value of 0 is turned into NULL by the nullif in the
        // SQL, not here.
        stmt.bindLong(1, value.getId());
        // metadata_state is a nullable Integer and is stored as-is, with no converter.
        if (value.getMetadataState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMetadataState());
        }
        // The converter's Integer result decides the branch: null becomes SQL NULL, and anything
        // else is stored as a long.
        final Integer _tmp = __uploadProgressConverter.toDatabaseValue(value.getUploadState());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getDisplayFilename() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayFilename());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getServerId());
        }
        if (value.getLocalFilename() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalFilename());
        }
        if (value.getLocalThumbFilename() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalThumbFilename());
        }
        // is_file_size_too_small comes from a primitive boolean, so it is never NULL: true is
        // stored as 1 and false as 0.
        final int _tmp_1 = value.isFileSizeTooSmall() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getServerUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServerUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getThumbUrl());
        }
        // The media type goes through its converter; a null result is bound as NULL in column 11.
        final Integer _tmp_2 = __mediaTypeConverter.toDatabaseValue(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // Categories are flattened to one string by the converter, and a null result leaves the
        // column NULL.
        final String _tmp_3 = __categoriesConverter.toDatabaseValue(value.getCategories());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // Keywords are flattened the same way into column 13.
        final String _tmp_4 = __keywordsConverter.toDatabaseValue(value.getKeywords());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        // isAdult is a three-state Boolean: null is stored as NULL, true as 1 and false as 0.
        // Readers restore null for NULL, so the "not set" state survives a round-trip.
        final Integer _tmp_5;
        if (value.isAdult() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAdult() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_5);
        }
        // isEditorial uses the same three-state encoding in column 16.
        final Integer _tmp_6;
        if (value.isEditorial() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isEditorial() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        // isIllustration uses the same three-state encoding in column 17.
        final Integer _tmp_7;
        if (value.isIllustration() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isIllustration() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_7);
        }
        // Releases are flattened to a string in column 18, with NULL for a null converter result.
        final String _tmp_8 = __releasesConverter.toDatabaseValue(value.getReleases());
        if (_tmp_8 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_8);
        }
        // watermark_placement is a nullable Integer stored without conversion.
        if (value.getWatermarkPlacement() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getWatermarkPlacement());
        }
        // Both dates go through the date converter straight into bindLong, with no NULL branch, so
        // each of these columns receives a number.
        stmt.bindLong(20, __dateConverter.toDatabaseValue(value.getDateCreated()));
        stmt.bindLong(21, __dateConverter.toDatabaseValue(value.getDateModified()));
        // user_id is a primitive long and is stored on every insert. The filtered reads and
        // deletes select on it.
        stmt.bindLong(22, value.getUserId());
        // The error is stored by its name. The null check must come first because errorToString
        // switches on the value, and a switch on null throws.
        if (value.getUploadError() == null) {
          stmt.bindNull(23);
        } else {
          final String _tmp_9 = errorToString(value.getUploadError());
          stmt.bindString(23, _tmp_9);
        }
      }
    };
    // A single-parameter DELETE keyed on id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_media WHERE id = ?";
        return _query;
      }
    };
    // A single-parameter DELETE keyed on user_id.
    this.__preparedStmtOfDeleteByUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_media WHERE user_id = ?";
        return _query;
      }
    };
    // Two parameters: user_id at position 1 and local_filename at position 2.
    this.__preparedStmtOfDeleteByUserAndFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM upload_media WHERE user_id = ? and local_filename = ?";
        return _query;
      }
    };
    // Parameter 1 is the encoded state and parameter 2 is the row id.
    this.__preparedStmtOfUpdateUploadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload_media SET upload_state = ? WHERE id = ?";
        return _query;
      }
    };
    // Parameters are the state, the error name and then the file name, in that order.
    this.__preparedStmtOfUpdateStateAndErrorByFilename = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload_media SET upload_state = ?, upload_error = ? WHERE local_filename = ?";
        return _query;
      }
    };
    // Parameters are the state, the flag as 0 or 1, the error name or NULL, and the id, in that
    // order.
    this.__preparedStmtOfUpdateStateFlagsAndError = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE upload_media SET upload_state = ?,is_file_size_too_small = ?,upload_error = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // This DAO needs no type converters supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the adapter inside its own transaction and returns the rowid SQLite reports for the row
  // just written. Because of OR REPLACE, passing an entity whose id already exists replaces that
  // row instead of failing.
  @Override
  public long insert(final MediaUploadEntity entity) {
    __db.assertNotMainThread();
    // setTransactionSuccessful runs only after the insert returns. If the insert throws,
    // endTransaction in the finally block rolls the work back instead of committing it.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMediaUploadEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with this id. An id that matches nothing deletes nothing and throws nothing,
  // since the affected-row count from executeUpdateDelete is discarded.
  @Override
  public void deleteById(final long id) {
    __db.assertNotMainThread();
    // acquire hands out the shared compiled statement and release hands it back. Release sits in
    // the outer finally so the statement is returned even if the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      // The single DELETE is wrapped in a transaction so it commits only when
      // setTransactionSuccessful has been reached.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row for the user, or an empty list when there is none. There is no ORDER BY, so
  // callers must not rely on the order of the rows.
  @Override
  public List<MediaUploadEntity> getByUserId(final long userId) {
    final String _sql = "SELECT * FROM upload_media WHERE user_id = ?";
    // The query object comes from Room's pool with room for one argument. It is released in the
    // finally block and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The thread check comes after binding but before any database access, so a main-thread call
    // fails without touching the database.
    __db.assertNotMainThread();
    // false asks for the cursor as it is, without copying it into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow fails
      // fast if the table lacks a column, rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMetadataState = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_state");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
      final int _cursorIndexOfDisplayFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "display_filename");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_filename");
      final int _cursorIndexOfLocalThumbFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_thumb_filename");
      final int _cursorIndexOfIsFileSizeTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_size_too_small");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editorial");
      final int _cursorIndexOfIsIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_illustration");
      final int _cursorIndexOfReleases = CursorUtil.getColumnIndexOrThrow(_cursor, "releases");
      final int _cursorIndexOfWatermarkPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_placement");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
      // The list is sized from the cursor's row count so it does not grow while rows are added.
      final List<MediaUploadEntity> _result = new ArrayList<MediaUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaUploadEntity _item;
        final int _tmpId;
        // The id is read with getInt and passed to the entity constructor as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMetadataState;
        // Each nullable column is tested with isNull before getInt or getString, so a stored NULL
        // becomes Java null rather than a default value.
        if (_cursor.isNull(_cursorIndexOfMetadataState)) {
          _tmpMetadataState = null;
        } else {
          _tmpMetadataState = _cursor.getInt(_cursorIndexOfMetadataState);
        }
        final MediaUploadProgressEnum _tmpUploadState;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUploadState);
        }
        // The converter receives null when upload_state is NULL, so what a null state decodes to
        // depends on the converter.
        _tmpUploadState = __uploadProgressConverter.fromDatabaseValue(_tmp);
        final String _tmpDisplayFilename;
        if (_cursor.isNull(_cursorIndexOfDisplayFilename)) {
          _tmpDisplayFilename = null;
        } else {
          _tmpDisplayFilename = _cursor.getString(_cursorIndexOfDisplayFilename);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalFilename;
        if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
          _tmpLocalFilename = null;
        } else {
          _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
        }
        final String _tmpLocalThumbFilename;
        if (_cursor.isNull(_cursorIndexOfLocalThumbFilename)) {
          _tmpLocalThumbFilename = null;
        } else {
          _tmpLocalThumbFilename = _cursor.getString(_cursorIndexOfLocalThumbFilename);
        }
        final boolean _tmpIsFileSizeTooSmall;
        final int _tmp_1;
        // This flag is read without a null check. Any non-zero value decodes as true, so a stored
        // 1 gives true and 0 gives false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFileSizeTooSmall);
        _tmpIsFileSizeTooSmall = _tmp_1 != 0;
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final MediaTypeEnum _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        // The media type decodes through the same converter instance that encoded it in bind.
        _tmpType = __mediaTypeConverter.fromDatabaseValue(_tmp_2);
        final List _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        // The categories string, or null, is handed to the converter to rebuild the raw list.
        _tmpCategories = __categoriesConverter.fromDatabaseValue(_tmp_3);
        final List _tmpKeywords;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfKeywords);
        }
        // Keywords are rebuilt from their stored string the same way.
        _tmpKeywords = __keywordsConverter.fromDatabaseValue(_tmp_4);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Decodes the three-state flag: NULL gives null, 0 gives false, and any other integer
        // gives true. For example, a stored 1 reads back as Boolean.TRUE.
        final Boolean _tmpIsAdult;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsAdult)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
        }
        if (_tmp_5 == null) {
          _tmpIsAdult = null;
        } else {
          _tmpIsAdult = _tmp_5 != 0;
        }
        final Boolean _tmpIsEditorial;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsEditorial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditorial);
        }
        if (_tmp_6 == null) {
          _tmpIsEditorial = null;
        } else {
          _tmpIsEditorial = _tmp_6 != 0;
        }
        final Boolean _tmpIsIllustration;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsIllustration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsIllustration);
        }
        if (_tmp_7 == null) {
          _tmpIsIllustration = null;
        } else {
          _tmpIsIllustration = _tmp_7 != 0;
        }
        final List _tmpReleases;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleases)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleases);
        }
        // Releases are rebuilt from their string the same way as categories and keywords.
        _tmpReleases = __releasesConverter.fromDatabaseValue(_tmp_8);
        final Integer _tmpWatermarkPlacement;
        if (_cursor.isNull(_cursorIndexOfWatermarkPlacement)) {
          _tmpWatermarkPlacement = null;
        } else {
          _tmpWatermarkPlacement = _cursor.getInt(_cursorIndexOfWatermarkPlacement);
        }
        final Date _tmpDateCreated;
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfDateCreated);
        // Both dates are read as longs without a null check and turned back into Date objects by
        // the converter.
        _tmpDateCreated = __dateConverter.fromDatabaseValue(_tmp_9);
        final Date _tmpDateModified;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDateModified);
        _tmpDateModified = __dateConverter.fromDatabaseValue(_tmp_10);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final UploadsErrorEnum _tmpUploadError;
        if (_cursor.isNull(_cursorIndexOfUploadError)) {
          _tmpUploadError = null;
        } else {
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfUploadError);
          // The stored name is mapped back to the enum. An unrecognised name makes errorFromString
          // throw, which aborts the whole list read, not just this row.
          _tmpUploadError = errorFromString(_tmp_11);
        }
        // The arguments must follow the MediaUploadEntity constructor's parameter order, which
        // mirrors the column order used by bind.
        _item = new MediaUploadEntity(_tmpId,_tmpMetadataState,_tmpUploadState,_tmpDisplayFilename,_tmpServerId,_tmpLocalFilename,_tmpLocalThumbFilename,_tmpIsFileSizeTooSmall,_tmpServerUrl,_tmpThumbUrl,_tmpType,_tmpCategories,_tmpKeywords,_tmpDescription,_tmpIsAdult,_tmpIsEditorial,_tmpIsIllustration,_tmpReleases,_tmpWatermarkPlacement,_tmpDateCreated,_tmpDateModified,_tmpUserId,_tmpUploadError);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user's rows whose upload_state is one of the given states. The SQL is built per
  // call because the number of IN placeholders depends on the list size.
  @Override
  public List<MediaUploadEntity> getByUserAndStates(final long userId,
      final List<MediaUploadProgressEnum> states) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM upload_media WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND upload_state in (");
    final int _inputSize = states.size();
    // Appends one comma-separated placeholder per state. For 3 states the SQL ends "AND
    // upload_state in (?,?,?)". For an empty list it ends "in ()", which SQLite accepts as
    // matching nothing, so the result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot is for user_id plus one per state. For 3 states the pooled query is acquired with 4
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // State values start at position 2 because position 1 already holds userId.
    _argIndex = 2;
    for (MediaUploadProgressEnum _item : states) {
      // Each state is encoded by the same converter used for the column. A null encoding is bound
      // as NULL, and IN never matches NULL, so such an entry selects no rows.
      final Integer _tmp = __uploadProgressConverter.toDatabaseValue(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    __db.assertNotMainThread();
    // From here the decoding matches getByUserId column for column. The loop variable is named
    // _item_1 because _item already names the state in the binding loop above.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMetadataState = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_state");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
      final int _cursorIndexOfDisplayFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "display_filename");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_filename");
      final int _cursorIndexOfLocalThumbFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_thumb_filename");
      final int _cursorIndexOfIsFileSizeTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_size_too_small");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editorial");
      final int _cursorIndexOfIsIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_illustration");
      final int _cursorIndexOfReleases = CursorUtil.getColumnIndexOrThrow(_cursor, "releases");
      final int _cursorIndexOfWatermarkPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_placement");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
      // The result is presized from the cursor's row count, as in getByUserId.
      final List<MediaUploadEntity> _result = new ArrayList<MediaUploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaUploadEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMetadataState;
        if (_cursor.isNull(_cursorIndexOfMetadataState)) {
          _tmpMetadataState = null;
        } else {
          _tmpMetadataState = _cursor.getInt(_cursorIndexOfMetadataState);
        }
        final MediaUploadProgressEnum _tmpUploadState;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfUploadState);
        }
        // The upload state is decoded through the converter, including the null case.
        _tmpUploadState = __uploadProgressConverter.fromDatabaseValue(_tmp_1);
        final String _tmpDisplayFilename;
        if (_cursor.isNull(_cursorIndexOfDisplayFilename)) {
          _tmpDisplayFilename = null;
        } else {
          _tmpDisplayFilename = _cursor.getString(_cursorIndexOfDisplayFilename);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalFilename;
        if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
          _tmpLocalFilename = null;
        } else {
          _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
        }
        final String _tmpLocalThumbFilename;
        if (_cursor.isNull(_cursorIndexOfLocalThumbFilename)) {
          _tmpLocalThumbFilename = null;
        } else {
          _tmpLocalThumbFilename = _cursor.getString(_cursorIndexOfLocalThumbFilename);
        }
        final boolean _tmpIsFileSizeTooSmall;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFileSizeTooSmall);
        // The too-small flag again treats any non-zero value as true.
        _tmpIsFileSizeTooSmall = _tmp_2 != 0;
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final MediaTypeEnum _tmpType;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = __mediaTypeConverter.fromDatabaseValue(_tmp_3);
        final List _tmpCategories;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __categoriesConverter.fromDatabaseValue(_tmp_4);
        final List _tmpKeywords;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _tmpKeywords = __keywordsConverter.fromDatabaseValue(_tmp_5);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpIsAdult;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsAdult)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdult);
        }
        // The adult flag is restored as null, false or true from NULL, 0 or any non-zero value.
        if (_tmp_6 == null) {
          _tmpIsAdult = null;
        } else {
          _tmpIsAdult = _tmp_6 != 0;
        }
        final Boolean _tmpIsEditorial;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsEditorial)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsEditorial);
        }
        if (_tmp_7 == null) {
          _tmpIsEditorial = null;
        } else {
          _tmpIsEditorial = _tmp_7 != 0;
        }
        final Boolean _tmpIsIllustration;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsIllustration)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsIllustration);
        }
        if (_tmp_8 == null) {
          _tmpIsIllustration = null;
        } else {
          _tmpIsIllustration = _tmp_8 != 0;
        }
        final List _tmpReleases;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfReleases)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfReleases);
        }
        _tmpReleases = __releasesConverter.fromDatabaseValue(_tmp_9);
        final Integer _tmpWatermarkPlacement;
        if (_cursor.isNull(_cursorIndexOfWatermarkPlacement)) {
          _tmpWatermarkPlacement = null;
        } else {
          _tmpWatermarkPlacement = _cursor.getInt(_cursorIndexOfWatermarkPlacement);
        }
        final Date _tmpDateCreated;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDateCreated);
        // The creation date is decoded without a null check, as in the other readers.
        _tmpDateCreated = __dateConverter.fromDatabaseValue(_tmp_10);
        final Date _tmpDateModified;
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfDateModified);
        _tmpDateModified = __dateConverter.fromDatabaseValue(_tmp_11);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final UploadsErrorEnum _tmpUploadError;
        if (_cursor.isNull(_cursorIndexOfUploadError)) {
          _tmpUploadError = null;
        } else {
          final String _tmp_12;
          _tmp_12 = _cursor.getString(_cursorIndexOfUploadError);
          // An unknown error name throws here and fails the whole query.
          _tmpUploadError = errorFromString(_tmp_12);
        }
        // The constructor argument order must match the entity's constructor.
        _item_1 = new MediaUploadEntity(_tmpId,_tmpMetadataState,_tmpUploadState,_tmpDisplayFilename,_tmpServerId,_tmpLocalFilename,_tmpLocalThumbFilename,_tmpIsFileSizeTooSmall,_tmpServerUrl,_tmpThumbUrl,_tmpType,_tmpCategories,_tmpKeywords,_tmpDescription,_tmpIsAdult,_tmpIsEditorial,_tmpIsIllustration,_tmpReleases,_tmpWatermarkPlacement,_tmpDateCreated,_tmpDateModified,_tmpUserId,_tmpUploadError);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every exit path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by user and id together, so an id belonging to another user returns null
  // instead of that user's row.
  @Override
  public MediaUploadEntity getByUserAndId(final long userId, final long id) {
    final String _sql = "SELECT * FROM upload_media WHERE user_id = ? and id = ?";
    // Two arguments are bound: userId at position 1 and id at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMetadataState = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_state");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
      final int _cursorIndexOfDisplayFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "display_filename");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_filename");
      final int _cursorIndexOfLocalThumbFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_thumb_filename");
      final int _cursorIndexOfIsFileSizeTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_size_too_small");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editorial");
      final int _cursorIndexOfIsIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_illustration");
      final int _cursorIndexOfReleases = CursorUtil.getColumnIndexOrThrow(_cursor, "releases");
      final int _cursorIndexOfWatermarkPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_placement");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
      final MediaUploadEntity _result;
      // Only the first row is decoded. moveToFirst returns false on an empty cursor, which takes
      // the null branch.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMetadataState;
        if (_cursor.isNull(_cursorIndexOfMetadataState)) {
          _tmpMetadataState = null;
        } else {
          _tmpMetadataState = _cursor.getInt(_cursorIndexOfMetadataState);
        }
        final MediaUploadProgressEnum _tmpUploadState;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUploadState);
        }
        // State decoding is the same as in the list readers.
        _tmpUploadState = __uploadProgressConverter.fromDatabaseValue(_tmp);
        final String _tmpDisplayFilename;
        if (_cursor.isNull(_cursorIndexOfDisplayFilename)) {
          _tmpDisplayFilename = null;
        } else {
          _tmpDisplayFilename = _cursor.getString(_cursorIndexOfDisplayFilename);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalFilename;
        if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
          _tmpLocalFilename = null;
        } else {
          _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
        }
        final String _tmpLocalThumbFilename;
        if (_cursor.isNull(_cursorIndexOfLocalThumbFilename)) {
          _tmpLocalThumbFilename = null;
        } else {
          _tmpLocalThumbFilename = _cursor.getString(_cursorIndexOfLocalThumbFilename);
        }
        final boolean _tmpIsFileSizeTooSmall;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFileSizeTooSmall);
        // Any non-zero stored flag reads as true.
        _tmpIsFileSizeTooSmall = _tmp_1 != 0;
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final MediaTypeEnum _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = __mediaTypeConverter.fromDatabaseValue(_tmp_2);
        final List _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __categoriesConverter.fromDatabaseValue(_tmp_3);
        final List _tmpKeywords;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _tmpKeywords = __keywordsConverter.fromDatabaseValue(_tmp_4);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpIsAdult;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsAdult)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
        }
        if (_tmp_5 == null) {
          _tmpIsAdult = null;
        } else {
          // A non-zero stored value gives true and 0 gives false; NULL was already turned into
          // null above.
          _tmpIsAdult = _tmp_5 != 0;
        }
        final Boolean _tmpIsEditorial;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsEditorial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditorial);
        }
        if (_tmp_6 == null) {
          _tmpIsEditorial = null;
        } else {
          _tmpIsEditorial = _tmp_6 != 0;
        }
        final Boolean _tmpIsIllustration;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsIllustration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsIllustration);
        }
        if (_tmp_7 == null) {
          _tmpIsIllustration = null;
        } else {
          _tmpIsIllustration = _tmp_7 != 0;
        }
        final List _tmpReleases;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleases)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleases);
        }
        _tmpReleases = __releasesConverter.fromDatabaseValue(_tmp_8);
        final Integer _tmpWatermarkPlacement;
        if (_cursor.isNull(_cursorIndexOfWatermarkPlacement)) {
          _tmpWatermarkPlacement = null;
        } else {
          _tmpWatermarkPlacement = _cursor.getInt(_cursorIndexOfWatermarkPlacement);
        }
        final Date _tmpDateCreated;
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.fromDatabaseValue(_tmp_9);
        final Date _tmpDateModified;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDateModified);
        _tmpDateModified = __dateConverter.fromDatabaseValue(_tmp_10);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final UploadsErrorEnum _tmpUploadError;
        if (_cursor.isNull(_cursorIndexOfUploadError)) {
          _tmpUploadError = null;
        } else {
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfUploadError);
          // An unrecognised stored name throws here instead of returning a row.
          _tmpUploadError = errorFromString(_tmp_11);
        }
        // The single match is built with the same constructor argument order as the list readers.
        _result = new MediaUploadEntity(_tmpId,_tmpMetadataState,_tmpUploadState,_tmpDisplayFilename,_tmpServerId,_tmpLocalFilename,_tmpLocalThumbFilename,_tmpIsFileSizeTooSmall,_tmpServerUrl,_tmpThumbUrl,_tmpType,_tmpCategories,_tmpKeywords,_tmpDescription,_tmpIsAdult,_tmpIsEditorial,_tmpIsIllustration,_tmpReleases,_tmpWatermarkPlacement,_tmpDateCreated,_tmpDateModified,_tmpUserId,_tmpUploadError);
      } else {
        // No matching row gives null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      // Resources are freed whether a row was found or not.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds a user's row by local file name. A null fileName is bound as NULL, and "local_filename =
  // NULL" is never true in SQL, so that call returns null.
  @Override
  public MediaUploadEntity getByUserAndLocalFilename(final long userId, final String fileName) {
    final String _sql = "SELECT * FROM upload_media WHERE user_id = ? and local_filename = ?";
    // Two arguments are bound: userId first, then the file name or NULL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMetadataState = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata_state");
      final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_state");
      final int _cursorIndexOfDisplayFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "display_filename");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_filename");
      final int _cursorIndexOfLocalThumbFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "local_thumb_filename");
      final int _cursorIndexOfIsFileSizeTooSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_file_size_too_small");
      final int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
      final int _cursorIndexOfIsEditorial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editorial");
      final int _cursorIndexOfIsIllustration = CursorUtil.getColumnIndexOrThrow(_cursor, "is_illustration");
      final int _cursorIndexOfReleases = CursorUtil.getColumnIndexOrThrow(_cursor, "releases");
      final int _cursorIndexOfWatermarkPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "watermark_placement");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUploadError = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_error");
      final MediaUploadEntity _result;
      // If several of the user's rows share the file name, only the first one SQLite returns is
      // decoded and the rest are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpMetadataState;
        if (_cursor.isNull(_cursorIndexOfMetadataState)) {
          _tmpMetadataState = null;
        } else {
          _tmpMetadataState = _cursor.getInt(_cursorIndexOfMetadataState);
        }
        final MediaUploadProgressEnum _tmpUploadState;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUploadState)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUploadState);
        }
        // The state is decoded by the shared progress converter.
        _tmpUploadState = __uploadProgressConverter.fromDatabaseValue(_tmp);
        final String _tmpDisplayFilename;
        if (_cursor.isNull(_cursorIndexOfDisplayFilename)) {
          _tmpDisplayFilename = null;
        } else {
          _tmpDisplayFilename = _cursor.getString(_cursorIndexOfDisplayFilename);
        }
        final String _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        }
        final String _tmpLocalFilename;
        if (_cursor.isNull(_cursorIndexOfLocalFilename)) {
          _tmpLocalFilename = null;
        } else {
          _tmpLocalFilename = _cursor.getString(_cursorIndexOfLocalFilename);
        }
        final String _tmpLocalThumbFilename;
        if (_cursor.isNull(_cursorIndexOfLocalThumbFilename)) {
          _tmpLocalThumbFilename = null;
        } else {
          _tmpLocalThumbFilename = _cursor.getString(_cursorIndexOfLocalThumbFilename);
        }
        final boolean _tmpIsFileSizeTooSmall;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFileSizeTooSmall);
        // The flag treats any non-zero value as true.
        _tmpIsFileSizeTooSmall = _tmp_1 != 0;
        final String _tmpServerUrl;
        if (_cursor.isNull(_cursorIndexOfServerUrl)) {
          _tmpServerUrl = null;
        } else {
          _tmpServerUrl = _cursor.getString(_cursorIndexOfServerUrl);
        }
        final String _tmpThumbUrl;
        if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
          _tmpThumbUrl = null;
        } else {
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        }
        final MediaTypeEnum _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        _tmpType = __mediaTypeConverter.fromDatabaseValue(_tmp_2);
        final List _tmpCategories;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __categoriesConverter.fromDatabaseValue(_tmp_3);
        final List _tmpKeywords;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfKeywords)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfKeywords);
        }
        _tmpKeywords = __keywordsConverter.fromDatabaseValue(_tmp_4);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpIsAdult;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsAdult)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
        }
        if (_tmp_5 == null) {
          _tmpIsAdult = null;
        } else {
          _tmpIsAdult = _tmp_5 != 0;
        }
        final Boolean _tmpIsEditorial;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsEditorial)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsEditorial);
        }
        if (_tmp_6 == null) {
          _tmpIsEditorial = null;
        } else {
          _tmpIsEditorial = _tmp_6 != 0;
        }
        final Boolean _tmpIsIllustration;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfIsIllustration)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfIsIllustration);
        }
        if (_tmp_7 == null) {
          _tmpIsIllustration = null;
        } else {
          _tmpIsIllustration = _tmp_7 != 0;
        }
        final List _tmpReleases;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfReleases)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfReleases);
        }
        // Releases are restored from their stored string.
        _tmpReleases = __releasesConverter.fromDatabaseValue(_tmp_8);
        final Integer _tmpWatermarkPlacement;
        if (_cursor.isNull(_cursorIndexOfWatermarkPlacement)) {
          _tmpWatermarkPlacement = null;
        } else {
          _tmpWatermarkPlacement = _cursor.getInt(_cursorIndexOfWatermarkPlacement);
        }
        final Date _tmpDateCreated;
        final long _tmp_9;
        _tmp_9 = _cursor.getLong(_cursorIndexOfDateCreated);
        _tmpDateCreated = __dateConverter.fromDatabaseValue(_tmp_9);
        final Date _tmpDateModified;
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfDateModified);
        _tmpDateModified = __dateConverter.fromDatabaseValue(_tmp_10);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final UploadsErrorEnum _tmpUploadError;
        if (_cursor.isNull(_cursorIndexOfUploadError)) {
          _tmpUploadError = null;
        } else {
          final String _tmp_11;
          _tmp_11 = _cursor.getString(_cursorIndexOfUploadError);
          // An unknown stored error name throws from errorFromString.
          _tmpUploadError = errorFromString(_tmp_11);
        }
        _result = new MediaUploadEntity(_tmpId,_tmpMetadataState,_tmpUploadState,_tmpDisplayFilename,_tmpServerId,_tmpLocalFilename,_tmpLocalThumbFilename,_tmpIsFileSizeTooSmall,_tmpServerUrl,_tmpThumbUrl,_tmpType,_tmpCategories,_tmpKeywords,_tmpDescription,_tmpIsAdult,_tmpIsEditorial,_tmpIsIllustration,_tmpReleases,_tmpWatermarkPlacement,_tmpDateCreated,_tmpDateModified,_tmpUserId,_tmpUploadError);
      } else {
        // null is returned when the user has no row with that file name.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool on every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes the user's rows with this local file name. A null fileName is bound as NULL, which
  // matches no row, so nothing is deleted.
  @Override
  public void deleteByUserAndFilename(final long userId, final String fileName) {
    __db.assertNotMainThread();
    // Arguments are bound before the try, and the release in the outer finally returns the
    // statement after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserAndFilename.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    try {
      // The DELETE commits only if setTransactionSuccessful is reached; otherwise endTransaction
      // rolls it back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByUserAndFilename.release(_stmt);
    }
  }

  // Runs the same shared DELETE by id as deleteById, with the same binding and transaction steps.
  @Override
  public void deleteUploadById(final long uploadId) {
    __db.assertNotMainThread();
    // Reuses the deleteById statement, so the two methods share one compiled DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uploadId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Sets upload_state for one row. An id with no row leaves the table unchanged without any error.
  @Override
  public void updateUploadState(final long id, final MediaUploadProgressEnum state) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadState.acquire();
    int _argIndex = 1;
    // The state is encoded by the same converter the readers use, so a later read decodes it back.
    // A null encoding is stored as NULL.
    final Integer _tmp = __uploadProgressConverter.toDatabaseValue(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      // The UPDATE commits only when it completes without throwing.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUploadState.release(_stmt);
    }
  }

  // Sets the state and error on every row with this local file name, whatever its user_id. A null
  // fileName binds NULL and updates no row.
  @Override
  public void updateErrorByFilename(final String fileName, final MediaUploadProgressEnum state,
      final UploadsErrorEnum error) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateAndErrorByFilename.acquire();
    int _argIndex = 1;
    // The state becomes the converter's Integer, or NULL when the converter returns null.
    final Integer _tmp = __uploadProgressConverter.toDatabaseValue(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The error is bound as its name string at position 2; this method has no NULL branch for it.
    final String _tmp_1 = errorToString(error);
    _stmt.bindString(_argIndex, _tmp_1);
    _argIndex = 3;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
    }
    try {
      // The UPDATE commits only if setTransactionSuccessful is reached.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStateAndErrorByFilename.release(_stmt);
    }
  }

  // Updates state, the too-small flag and the error of one row in a single statement. A null error
  // clears the column to NULL.
  @Override
  public void updateStateFlagsAndError(final long id, final MediaUploadProgressEnum state,
      final boolean isFileTooSmall, final UploadsErrorEnum error) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStateFlagsAndError.acquire();
    int _argIndex = 1;
    // The state is encoded the same way as in updateUploadState.
    final Integer _tmp = __uploadProgressConverter.toDatabaseValue(state);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The flag is stored as 1 or 0, the same encoding that bind uses and the readers decode.
    final int _tmp_1 = isFileTooSmall ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // A null error binds NULL, which the readers turn back into a null error. Any other value is
    // stored by name.
    if (error == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp_2 = errorToString(error);
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    // The id sits at position 4 because it belongs to the WHERE clause after the three SET values.
    _stmt.bindLong(_argIndex, id);
    try {
      // All three column changes commit together or not at all.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateStateFlagsAndError.release(_stmt);
    }
  }

  // Maps each error constant to a string identical to its identifier, for example ERROR_CONNECTION
  // to "ERROR_CONNECTION". errorFromString must accept every string produced here. Passing null
  // throws from the switch, so bind and updateStateFlagsAndError test for null before calling it.
  public final String errorToString(final UploadsErrorEnum value) {
    switch (value) {
      case ERROR_NO_FILE_NAME: return "ERROR_NO_FILE_NAME";
      case ERROR_EMPTY_FILE: return "ERROR_EMPTY_FILE";
      case ERROR_UNSUPPORTED_TYPE: return "ERROR_UNSUPPORTED_TYPE";
      case ERROR_UNSUPPORTED_EXTENSION: return "ERROR_UNSUPPORTED_EXTENSION";
      case ERROR_INVALID_FILE: return "ERROR_INVALID_FILE";
      case ERROR_SMALL_IMAGE: return "ERROR_SMALL_IMAGE";
      case ERROR_EXCEEDS_MAX_SIZE: return "ERROR_EXCEEDS_MAX_SIZE";
      case ERROR_EXCEEDS_MAX_MEGAPIXELS: return "ERROR_EXCEEDS_MAX_MEGAPIXELS";
      case ERROR_EXCEEDS_MAX_ROWS: return "ERROR_EXCEEDS_MAX_ROWS";
      case ERROR_INVALID_ASPECT_RATIO: return "ERROR_INVALID_ASPECT_RATIO";
      case ERROR_INVALID_ASPECT_RATIO_IMAGE: return "ERROR_INVALID_ASPECT_RATIO_IMAGE";
      case ERROR_INVALID_ASPECT_RATIO_VIDEO: return "ERROR_INVALID_ASPECT_RATIO_VIDEO";
      case ERROR_INVALID_INTEGRITY: return "ERROR_INVALID_INTEGRITY";
      case ERROR_INVALID_DIMENSIONS: return "ERROR_INVALID_DIMENSIONS";
      case ERROR_INVALID_CODEC: return "ERROR_INVALID_CODEC";
      case ERROR_CONNECTION: return "ERROR_CONNECTION";
      // Only constants missing from the cases above reach this default. A constant added to
      // UploadsErrorEnum therefore needs a case here and a matching case in errorFromString before
      // it can be stored.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  // Reverses errorToString with an exact, case-sensitive string switch, so "ERROR_CONNECTION"
  // gives ERROR_CONNECTION while "error_connection" throws. The cursor readers call it only after
  // isNull has ruled out a NULL column, because a switch on a null String throws.
  public final UploadsErrorEnum errorFromString(final String value) {
    switch (value) {
      case "ERROR_NO_FILE_NAME": return UploadsErrorEnum.ERROR_NO_FILE_NAME;
      case "ERROR_EMPTY_FILE": return UploadsErrorEnum.ERROR_EMPTY_FILE;
      case "ERROR_UNSUPPORTED_TYPE": return UploadsErrorEnum.ERROR_UNSUPPORTED_TYPE;
      case "ERROR_UNSUPPORTED_EXTENSION": return UploadsErrorEnum.ERROR_UNSUPPORTED_EXTENSION;
      case "ERROR_INVALID_FILE": return UploadsErrorEnum.ERROR_INVALID_FILE;
      case "ERROR_SMALL_IMAGE": return UploadsErrorEnum.ERROR_SMALL_IMAGE;
      case "ERROR_EXCEEDS_MAX_SIZE": return UploadsErrorEnum.ERROR_EXCEEDS_MAX_SIZE;
      case "ERROR_EXCEEDS_MAX_MEGAPIXELS": return UploadsErrorEnum.ERROR_EXCEEDS_MAX_MEGAPIXELS;
      case "ERROR_EXCEEDS_MAX_ROWS": return UploadsErrorEnum.ERROR_EXCEEDS_MAX_ROWS;
      case "ERROR_INVALID_ASPECT_RATIO": return UploadsErrorEnum.ERROR_INVALID_ASPECT_RATIO;
      case "ERROR_INVALID_ASPECT_RATIO_IMAGE": return UploadsErrorEnum.ERROR_INVALID_ASPECT_RATIO_IMAGE;
      case "ERROR_INVALID_ASPECT_RATIO_VIDEO": return UploadsErrorEnum.ERROR_INVALID_ASPECT_RATIO_VIDEO;
      case "ERROR_INVALID_INTEGRITY": return UploadsErrorEnum.ERROR_INVALID_INTEGRITY;
      case "ERROR_INVALID_DIMENSIONS": return UploadsErrorEnum.ERROR_INVALID_DIMENSIONS;
      case "ERROR_INVALID_CODEC": return UploadsErrorEnum.ERROR_INVALID_CODEC;
      case "ERROR_CONNECTION": return UploadsErrorEnum.ERROR_CONNECTION;
      // Any stored text outside the listed names throws here, which fails the read that is
      // decoding that row.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }
}
