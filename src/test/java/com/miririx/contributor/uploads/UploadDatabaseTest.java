/*
 * Builds the app's database and upload DAO through DatabaseModule, outside any screen, and checks
 * the upload table directly. The DAO calls run on a single-thread executor and are joined with
 * get, so assertion failures reach the test thread wrapped in an ExecutionException. One test
 * inserts, updates, reads and deletes a row for user 7. The other waits for the app's own start to
 * create the database, replaces it with a hand-built version 11 file, and checks that the old row
 * survives the migration with no upload error state.
 */
package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.enums.UploadsErrorEnum;
import com.miririx.ui.models.ImageUpload;
import com.miririx.ui.models.MediaUpload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Executors;

import app.core.DatabaseModule;
import app.core.MediaUploadDao;
import app.core.UploadMapper;
import host.AppTestRunner;
import host.Device;

/** The upload queue table through the app's database and DAO, and an older database migrated to it. */
@RunWith(AppTestRunner.class)
public class UploadDatabaseTest {
    @Test
    public void uploadRowIsStoredUpdatedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        MediaUploadDao dao = module.provideMediaUploadDao(module.provideDatabase(context));
        // The DAO work runs off the test thread; get() waits for it to end and rethrows any
        // failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            // The 7 here matches the 7L that every query below passes.
            ImageUpload upload = new ImageUpload("/tmp/a.jpg", 7L);
            upload.setLocalFileName("a.jpg");
            long id = dao.insert(UploadMapper.INSTANCE.toRecord(upload));
            // A single call sets the new row's state to FAILED, a flag to true and the small-image
            // error.
            dao.updateStateFlagsAndError(id, MediaUploadProgressEnum.FAILED, true, UploadsErrorEnum.ERROR_SMALL_IMAGE);

            MediaUpload stored = UploadMapper.toMediaUpload(dao.getByUserAndLocalFilename(7L, "a.jpg"));
            assertEquals(id, stored.getLocalId());
            assertEquals(MediaUploadProgressEnum.FAILED, stored.getUploadState());
            assertEquals(UploadsErrorEnum.ERROR_SMALL_IMAGE, stored.getUploadErrorState());
            // A query for the single state FAILED finds exactly this row.
            assertEquals(1, dao.getByUserAndStates(7L, Collections.singletonList(MediaUploadProgressEnum.FAILED)).size());

            dao.deleteByUserAndFilename(7L, "a.jpg");
            // After the delete, a lookup by the same user and id gives null.
            assertNull(dao.getByUserAndId(7L, id));
            return null;
        }).get();
    }

    @Test
    public void version11DatabaseIsMigrated() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the app's own start opens the database in the background: it is done once the file has the current schema
        new Device().workUntil(() -> version(context) == 15);
        // With the file removed, the next lines build a version 11 database by hand: the earnings
        // table with its unique index, and an upload_media table that has no error-state column.
        context.deleteDatabase("contributor.sqlite");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("contributor.sqlite"), null);
        old.execSQL("CREATE TABLE `aggregate_earnings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `earnings` TEXT)");
        old.execSQL("CREATE UNIQUE INDEX `ux_user_id_start_date_end_date_index` ON `aggregate_earnings` (`user_id`, `start_date`, `end_date`)");
        old.execSQL("CREATE TABLE `upload_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `metadata_state` INTEGER, `upload_state` INTEGER, `display_filename` TEXT, `server_id` TEXT, `local_filename` TEXT, `local_thumb_filename` TEXT, `server_url` TEXT, `thumb_url` TEXT, `type` INTEGER, `categories` TEXT, `keywords` TEXT, `description` TEXT, `is_adult` INTEGER, `is_editorial` INTEGER, `is_illustration` INTEGER, `releases` TEXT, `watermark_placement` INTEGER, `date_created` INTEGER)");
        // The row sets only the two filenames and leaves every other column null; upload_media has
        // no user_id column here, and the lookup below asks for user 0.
        old.execSQL("INSERT INTO `upload_media` (`local_filename`, `display_filename`) VALUES (?, ?)", new Object[]{"old.jpg", "old.jpg"});
        // setVersion writes 11 into the file header, and the DatabaseModule open below compares it
        // with the app's current version.
        old.setVersion(11);
        old.close();

        DatabaseModule module = new DatabaseModule();
        MediaUploadDao dao = module.provideMediaUploadDao(module.provideDatabase(context));
        Executors.newSingleThreadExecutor().submit(() -> {
            MediaUpload stored = UploadMapper.toMediaUpload(dao.getByUserAndLocalFilename(0L, "old.jpg"));
            assertEquals("old.jpg", stored.getDisplayFileName());
            // The migrated row has no upload error state, since the old table had no column for
            // one.
            assertEquals(null, stored.getUploadErrorState());
            return null;
        }).get();
    }

    private static int version(Context context) {
        // Returns 0 while the file does not exist yet, so the wait above keeps polling until the
        // app has created it.
        if (!context.getDatabasePath("contributor.sqlite").exists()) return 0;
        // The file is opened read-only and closed by try-with-resources, so the check does not
        // keep it open.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("contributor.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return db.getVersion();
        }
    }
}
