package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.models.ImageUpload;
import com.miririx.ui.models.MediaUpload;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.function.Supplier;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import app.core.DatabaseModule;
import app.core.MediaUploadDao;
import app.core.MediaUploadRepository2;
import app.core.UploadMapper;
import host.AppTestRunner;
import host.Device;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.State;

/** J30: an upload left in progress when the app was cut off is picked up again by the resume work and reaches the server. */
@RunWith(AppTestRunner.class)
public class ResumeUploadTest {
    @Test
    public void uploadCutOffMidwayIsResumed() throws Exception {
        Device device = new Device();
        ContributorShutterstockApplication app = (ContributorShutterstockApplication) device.app;
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("resume-rita"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        assertTrue(app.userManager.isLoggedIn());
        assertTrue(AppTestRunner.server().state().mediaOf("resume-rita").isEmpty());

        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", new File(app.getFilesDir(), "cut.png"));
        long accountId = app.userManager.getCurrentUser().accountId;
        DatabaseModule module = new DatabaseModule();
        MediaUploadDao dao = module.provideMediaUploadDao(module.provideDatabase(app));
        Executors.newSingleThreadExecutor().submit(() -> {
            ImageUpload upload = new ImageUpload(new File(app.getFilesDir(), "cut.png").getPath(), accountId);
            upload.setLocalFileName("cut.png");
            upload.setUploadState(MediaUploadProgressEnum.IN_PROGRESS);
            upload.setUploadPercentage(40.0);
            return dao.insert(UploadMapper.INSTANCE.toRecord(upload));
        }).get();

        app.uploadManager.restore();
        device.workUntil(() -> !AppTestRunner.server().state().mediaOf("resume-rita").isEmpty());
        List<State.Media> media = AppTestRunner.server().state().mediaOf("resume-rita");
        assertEquals(1, media.size());
        assertEquals("cut.png", media.get(0).filename);

        MediaUploadRepository2 manager = (MediaUploadRepository2) app.uploadManager;
        Supplier<List<? extends MediaUpload>> drafts = () -> {
            try {
                return BuildersKt.<List<? extends MediaUpload>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.loadDraft(cont));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        };
        device.workUntil(() -> drafts.get().isEmpty());
        List<? extends MediaUpload> left = drafts.get();
        assertTrue(left.isEmpty());
    }
}
