/*
 * Picks the blank one-bit PNG from AddMediaTest.png, which the stub server refuses, and checks
 * that the small-image reason is shown and that the server records the media as FAILED.
 * device.launch then starts the app again, and the Upload tab must still show the reason, so the
 * failure has to come from stored state rather than from the first run's memory.
 */
package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** A file the server refuses shows the server's reason on the to-submit list, and still after a relaunch. */
@RunWith(AppTestRunner.class)
public class RefusedUploadTest {
    @Test
    public void refusedFileShowsTheServersReasonAndStaysFailed() throws Exception {
        Device device = new Device();
        Activity activity = AddMediaTest.uploadsTab(device, "refused-rita");
        String reason = activity.getString(R.string.upload_error_small_image);
        AddMediaTest.pick(device, activity, AddMediaTest.png(activity, "tiny.png", false));
        device.workUntilShown(reason);
        List<String> texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains(reason));
        List<State.Media> media = AppTestRunner.server().state().mediaOf("refused-rita");
        assertEquals(1, media.size());
        assertEquals("FAILED", media.get(0).workflow);

        // After the relaunch the activity is taken again from device.top, and the Upload tab is
        // opened anew.
        device.launch();
        activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.workUntilShown(reason);
        texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains(reason));
    }
}
