/*
 * Bypasses the UI: two files go straight to the app's upload repository, and the test follows them
 * on the stub server and in the draft queue. A 2000x2000 PNG and a 100x100 PNG are submitted
 * together through the suspend function submitMedia, which Java calls through runBlocking. Only
 * the large image may reach the server. The draft list, read the same way, must end with a single
 * entry for the small image, FAILED with ERROR_SMALL_IMAGE.
 */
package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.miririx.contributor.ContributorShutterstockApplication;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.enums.MediaUploadProgressEnum;
import com.miririx.ui.enums.UploadsErrorEnum;
import com.miririx.ui.models.MediaUpload;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import app.core.MediaUploadRepository2;
import app.core.NavigationTarget;
import app.core.ScreenType;
import host.AppTestRunner;
import host.Device;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.State;

/** Picked images are queued, uploaded in the background to S3, ingested, and a too-small one fails with its reason. */
@RunWith(AppTestRunner.class)
public class BackgroundUploadTest {
    @Test
    public void imagesUploadInTheBackgroundAndSmallOneFails() throws Exception {
        Device device = new Device();
        ContributorShutterstockApplication app = (ContributorShutterstockApplication) device.app;
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("uploader-bob"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        // The user must be logged in before anything is submitted; this fails at once if the link
        // did not sign the user in.
        assertTrue(app.userManager.isLoggedIn());

        File big = new File(app.getCacheDir(), "big.png");
        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", big);
        File small = new File(app.getCacheDir(), "small.png");
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", small);
        // The cast ties the test to MediaUploadRepository2; any other type behind uploadManager
        // fails here with a ClassCastException.
        MediaUploadRepository2 manager = (MediaUploadRepository2) app.uploadManager;
        // runBlocking takes a context and a lambda that receives the scope and the continuation,
        // and passing cont on lets the suspend call finish before the next line runs;
        // ScreenType.values()[0] supplies the enum's first constant as the navigation target.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                manager.submitMedia(new NavigationTarget(ScreenType.values()[0], null), MediaTypeEnum.IMAGE, Arrays.asList(big.getPath(), small.getPath()), cont));

        // The test waits for the first media and then asserts exactly one, so the small file must
        // not have been stored as well.
        device.workUntil(() -> !AppTestRunner.server().state().mediaOf("uploader-bob").isEmpty());
        List<State.Media> media = AppTestRunner.server().state().mediaOf("uploader-bob");
        assertEquals(1, media.size());
        assertTrue(media.get(0).filename.endsWith(".png"));

        // loadDraft is a suspend function, so each read goes through runBlocking; the checked
        // InterruptedException is rethrown as an AssertionError to fit Supplier.
        Supplier<List<? extends MediaUpload>> drafts = () -> {
            try {
                return BuildersKt.<List<? extends MediaUpload>>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.loadDraft(cont));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        };
        // The queue is polled because upload states change in the background; the test waits until
        // exactly one FAILED entry is left.
        device.workUntil(() -> {
            List<? extends MediaUpload> now = drafts.get();
            return now.size() == 1 && now.get(0).getUploadState() == MediaUploadProgressEnum.FAILED;
        });
        List<? extends MediaUpload> left = drafts.get();
        assertEquals(1, left.size());
        assertEquals(MediaUploadProgressEnum.FAILED, left.get(0).getUploadState());
        assertEquals(UploadsErrorEnum.ERROR_SMALL_IMAGE, left.get(0).getUploadErrorState());
    }
}
