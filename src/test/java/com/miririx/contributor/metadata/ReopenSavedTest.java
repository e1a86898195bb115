package com.miririx.contributor.metadata;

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

/** J32: a description saved on the Metadata screen shows when the upload is opened again from the to-submit list. */
@RunWith(AppTestRunner.class)
public class ReopenSavedTest {
    @Test
    public void savedDescriptionShowsOnReopening() throws Exception {
        State.Media upload = AppTestRunner.server().state().addUpload("reopen-ray", "image", "Old pier", "pier", "sea");
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("reopen-ray"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        waitFor(device, activity, upload.filename);
        Screen.tap(activity, upload.filename);
        waitFor(device, activity, "Old pier");
        Screen.type(activity, "Description", "Old pier at dusk");
        Screen.tap(activity, "Save");
        for (int i = 0; i < 40 && !upload.description.equals("Old pier at dusk"); i++) device.work();
        assertEquals("Old pier at dusk", upload.description);

        device.back();
        device.work();
        activity = device.top();
        if (!Screen.texts(activity).contains(upload.filename)) Screen.tap(activity, activity.getString(R.string.uploads_title));
        waitFor(device, activity, upload.filename);
        Screen.tap(activity, upload.filename);
        List<String> texts = waitFor(device, activity, "Old pier at dusk");
        assertTrue(texts + "", texts.contains("Old pier at dusk"));
    }

    private static List<String> waitFor(Device device, Activity activity, String text) {
        List<String> texts = Screen.texts(activity);
        for (int i = 0; i < 40 && !texts.contains(text); i++) {
            device.work();
            texts = Screen.texts(activity);
        }
        return texts;
    }
}
