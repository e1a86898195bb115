/*
 * Drives the to-submit list of the Upload tab as a user would: sign in, open the tab, tap the add
 * button and answer the picker with a generated PNG. The static helpers uploadsTab, pick and png
 * are shared with the other submit tests and are used in that order: uploadsTab first, then pick
 * with a file made by png. One test uploads two images and waits for the tab count and an empty
 * queue. The other gives the stub server a payee without a tax form and follows the resulting
 * dialog to the tax page.
 */
package com.miririx.contributor.submit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** Two images picked one after the other upload and turn complete in the open to-submit list; its tab count follows. */
@RunWith(AppTestRunner.class)
public class AddMediaTest {
    @Test
    public void pickedImagesUploadAndTurnComplete() throws Exception {
        Device device = new Device();
        Activity activity = uploadsTab(device, "picker-pat");
        pick(device, activity, png(activity, "beach.png", true));
        pick(device, activity, png(activity, "forest.png", true));

        // Waiting for both the count text and the absence of "In queue" makes sure both uploads
        // have finished, not just that two rows exist.
        device.workUntil(() -> Screen.texts(activity).contains("Not submitted (2)") && !Screen.texts(activity).contains("In queue"));
        List<String> texts = Screen.texts(activity);
        List<State.Media> media = AppTestRunner.server().state().mediaOf("picker-pat");
        assertEquals(2, media.size());
        // Every file the stub server stored must appear by name in the list; the texts become the
        // failure message.
        for (State.Media m : media) assertTrue(texts + "", texts.contains(m.filename));
        assertFalse(texts + "", texts.contains("In queue"));
        assertTrue(texts + "", texts.contains("Not submitted (2)"));
    }

    /** With the tax form missing, + asks for it and opens no picker; the dialog's action opens the tax centre. */
    @Test
    public void missingTaxFormAsksForItInsteadOfPicking() {
        // Before sign-in, the stub server is told that this payee has no tax form on file.
        AppTestRunner.server().state().setPayee("notax-nia", false, "NEEDS_TO_FILE");
        Device device = new Device();
        Activity activity = uploadsTab(device, "notax-nia");
        Screen.tap(activity, "ib_add");
        device.work();
        assertTrue(Screen.texts(activity) + "", Screen.texts(activity).contains("Tax form needed"));
        assertThrows(NullPointerException.class, () -> device.result(null));

        Screen.tap(activity, "Submit tax form");
        device.work();
        List<String> opened = new java.util.ArrayList<>();
        // Every started activity is drained and its data URI recorded, because the tax page need
        // not be the first or the only one.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) opened.add(String.valueOf(next.getData()));
        assertTrue(opened + "", opened.stream().anyMatch(uri -> uri.endsWith("/legal/taxes")));
    }

    /** Signs the user in and opens the Upload tab. */
    static Activity uploadsTab(Device device, String user) {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        device.work();
        return activity;
    }

    /** Taps the add button and answers the picker with the file, as the console's result command does. */
    static void pick(Device device, Activity activity, File file) {
        Screen.tap(activity, "ib_add");
        device.work();
        // The file's path is handed back as the picker's result.
        device.result(file.getPath());
        device.work();
    }

    /** A 2000x2000 PNG: a blank colour picture or, for a file the server refuses, one blank bit per pixel (under 1 KB). */
    static File png(Activity activity, String name, boolean real) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        // Both images are blank; TYPE_BYTE_BINARY stores one bit per pixel, so 2000x2000 pixels
        // take 500,000 bytes before compression, against 4 bytes per pixel for TYPE_INT_RGB.
        ImageIO.write(new BufferedImage(2000, 2000, real ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_BINARY), "png", f);
        return f;
    }
}
