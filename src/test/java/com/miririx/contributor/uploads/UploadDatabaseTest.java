package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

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

/** J04: the upload queue table through the app's database and DAO. */
@RunWith(AppTestRunner.class)
public class UploadDatabaseTest {
    @Test
    public void uploadRowIsStoredUpdatedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseModule module = new DatabaseModule();
        MediaUploadDao dao = module.provideMediaUploadDao(module.provideDatabase(context));
        Executors.newSingleThreadExecutor().submit(() -> {
            ImageUpload upload = new ImageUpload("/tmp/a.jpg", 7L);
            upload.setLocalFileName("a.jpg");
            long id = dao.insert(UploadMapper.INSTANCE.toRecord(upload));
            dao.updateStateFlagsAndError(id, MediaUploadProgressEnum.FAILED, true, UploadsErrorEnum.ERROR_SMALL_IMAGE);

            MediaUpload stored = UploadMapper.toMediaUpload(dao.getByUserAndLocalFilename(7L, "a.jpg"));
            assertEquals(id, stored.getLocalId());
            assertEquals(MediaUploadProgressEnum.FAILED, stored.getUploadState());
            assertEquals(UploadsErrorEnum.ERROR_SMALL_IMAGE, stored.getUploadErrorState());
            assertEquals(1, dao.getByUserAndStates(7L, Collections.singletonList(MediaUploadProgressEnum.FAILED)).size());

            dao.deleteByUserAndFilename(7L, "a.jpg");
            assertNull(dao.getByUserAndId(7L, id));
            return null;
        }).get();
    }
}
