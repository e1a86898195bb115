/*
 * Sets busyUploads to 1 on the stub server, picks an image and waits for the Retry action, with
 * nothing stored on the server yet. Tapping Retry sends the image again, and it must then reach
 * the server once and show as a single complete row with no Retry and nothing in queue.
 */
package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** An upload the busy server turned away fails with Retry; Retry uploads it again and it turns complete. */
@RunWith(AppTestRunner.class)
public class RetryUploadTest {
    @Test
    public void retryUploadsAFailedItemAgain() throws Exception {
        Device device = new Device();
        Activity activity = AddMediaTest.uploadsTab(device, "retry-rex");
        // This is set after the tab is open but before the pick, so the first upload of this file
        // meets the busy server.
        AppTestRunner.server().state().user("retry-rex").busyUploads = 1;
        AddMediaTest.pick(device, activity, AddMediaTest.png(activity, "harbour.png", true));
        String retry = activity.getString(R.string.common_retry);
        device.workUntilShown(retry);
        List<String> texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains(retry));
        assertEquals(0, AppTestRunner.server().state().mediaOf("retry-rex").size());

        Screen.tap(activity, retry);
        // The wait covers both the count and the empty queue, so the retried upload has finished
        // rather than merely restarted.
        device.workUntil(() -> Screen.texts(activity).contains("Not submitted (1)") && !Screen.texts(activity).contains("In queue"));
        texts = Screen.texts(activity);
        List<State.Media> media = AppTestRunner.server().state().mediaOf("retry-rex");
        assertEquals(1, media.size());
        assertTrue(texts + "", texts.contains(media.get(0).filename));
        assertFalse(texts + "", texts.contains(retry) || texts.contains("In queue"));
    }
}
