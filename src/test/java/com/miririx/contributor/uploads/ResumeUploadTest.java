/*
 * Holds a picked upload on the stub server, cuts the device's network while it waits, and checks
 * that nothing is stored while offline. The hold is lifted while the device is still offline, so
 * only the return of the network can let the upload through. Once offline is cleared, the resumed
 * work must put exactly one media item on the server.
 */
package com.miririx.contributor.uploads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** An upload cut off by a lost network (airplane mode) is picked up again by the resume work when the network is back, and reaches the server. */
@RunWith(AppTestRunner.class)
public class ResumeUploadTest {
    @Test
    public void uploadCutOffByTheNetworkIsResumed() throws Exception {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("resume-rita"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.work();
        State.User user = AppTestRunner.server().state().user("resume-rita");
        user.holdUploads = true;
        File image = new File(activity.getCacheDir(), "cut.png");
        ImageIO.write(new BufferedImage(2000, 2000, BufferedImage.TYPE_INT_RGB), "png", image);
        Screen.tap(activity, "ib_add");
        device.work();
        device.result(image.getPath());
        // A row ending in .png shows that the upload is queued before the network drops.
        assertTrue(device.workUntil(() -> Screen.texts(activity).stream().anyMatch(t -> t.endsWith(".png"))));

        device.offline = true;
        // The disconnected message shows that the app has noticed the lost network; the list texts
        // become the failure message.
        assertTrue(Screen.texts(activity).toString(), device.workUntilShown(activity.getString(R.string.common_disconnected_message)));
        user.holdUploads = false;
        // One work pass with the hold lifted but the device still offline, after which the server
        // must still be empty.
        device.work();
        assertTrue(AppTestRunner.server().state().mediaOf("resume-rita").isEmpty());

        device.offline = false;
        assertTrue(device.workUntil(() -> !AppTestRunner.server().state().mediaOf("resume-rita").isEmpty()));
        assertEquals(1, AppTestRunner.server().state().mediaOf("resume-rita").size());
    }
}
