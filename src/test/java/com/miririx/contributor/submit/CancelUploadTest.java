/*
 * Follows one upload that the stub server holds back while the user cancels it from the Upload
 * tab. holdUploads is set before the pick so the work is still waiting when the row is
 * long-pressed and deleted. After the confirmation the hold is lifted and the device runs again,
 * to show that the cancelled work never completes on the server.
 */
package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** "Stop uploads" on an upload whose work waits on the server asks first, then cancels that work: the row goes and nothing reaches the server. */
@RunWith(AppTestRunner.class)
public class CancelUploadTest {
    @Test
    public void stoppingAnUnfinishedUploadCancelsItsWork() throws Exception {
        Device device = new Device();
        Activity activity = AddMediaTest.uploadsTab(device, "cancel-cara");
        State.User user = AppTestRunner.server().state().user("cancel-cara");
        user.holdUploads = true;
        AddMediaTest.pick(device, activity, AddMediaTest.png(activity, "dunes.png", true));
        // The row is found by any text ending in .png, and that text is kept as the name to watch.
        assertTrue(device.workUntil(() -> Screen.texts(activity).stream().anyMatch(t -> t.endsWith(".png"))));
        String name = Screen.texts(activity).stream().filter(t -> t.endsWith(".png")).findFirst().get();

        Screen.longTap(activity, name);
        device.work();
        Screen.tap(activity, activity.getString(R.string.action_delete));
        device.work();
        assertTrue(Screen.texts(activity).contains(activity.getString(R.string.uploads_cancel_title)));
        Screen.tap(activity, activity.getString(R.string.uploads_cancel_confirm));
        assertTrue(device.workUntil(() -> !Screen.texts(activity).contains(name)));

        // The hold is released only after the cancel, so any job still alive would now finish and
        // create media on the server.
        user.holdUploads = false;
        device.work();
        // Two work passes let any pending upload work run before the final checks.
        device.work();
        assertFalse(Screen.texts(activity).contains(name));
        assertEquals(0, AppTestRunner.server().state().mediaOf("cancel-cara").size());
    }
}
