/*
 * Loads an image address built for the app's own scheme through the Coil image loader, first
 * signed out and then signed in, against the stub server. load runs the blocking load on a worker
 * thread while the test thread idles the main looper. This lets any main-thread steps the load
 * needs run until the load finishes.
 */
package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertTrue;

import coil.Coil;
import coil.ImageLoaders;
import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import com.miririx.contributor.http.UrlBuilder;
import com.miririx.ui.enums.MediaTypeEnum;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class ContributorImageSchemeTest {
    private ImageResult load(Device device, String data) throws Exception {
        ImageRequest request = new ImageRequest.Builder(device.app).data(data).build();
        FutureTask<ImageResult> task = new FutureTask<>(() -> ImageLoaders.executeBlocking(Coil.imageLoader(device.app), request));
        new Thread(task).start();
        // Idles the main looper every 10 ms until the load ends; task.get then returns the result
        // or rethrows the failure.
        while (!task.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return task.get();
    }

    @Test
    public void imageOfTheAppsSchemeLoadsFromTheServerForTheSignedInUser() throws Exception {
        // Resets the shared image loader, so this test's loads use a fresh one.
        Coil.reset();
        Device device = new Device();
        State state = AppTestRunner.server().state();
        State.Media media = state.addApprovedMedia("scheme", "image", "a lake");
        String uri = UrlBuilder.INSTANCE.buildContributorSchemeImageUrl(MediaTypeEnum.IMAGE, media.id, com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_SMALL, false);

        device.launch();
        // The first load's result is ignored; the signed-out check uses the load made after
        // device.after().
        load(device, uri);
        device.after();
        ImageResult signedOut = load(device, uri);
        // Signed out, the load must end as an ErrorResult whose message carries 401.
        assertTrue("signed out must be refused", signedOut instanceof ErrorResult && ((ErrorResult) signedOut).getThrowable().getMessage().contains("401"));

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("scheme"));
        device.workUntil(device::signedIn);
        ImageResult signedIn = load(device, uri);
        // On failure the assertion message is the throwable, so a refused signed-in load shows its
        // cause.
        assertTrue(signedIn instanceof ErrorResult ? ((ErrorResult) signedIn).getThrowable().toString() : "", signedIn instanceof SuccessResult);
    }
}
