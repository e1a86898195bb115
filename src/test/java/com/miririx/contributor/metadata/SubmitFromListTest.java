package com.miririx.contributor.metadata;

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

/** J35: an upload opened from the to-submit list and submitted closes the Metadata screen, leaves the list and counts as pending. */
@RunWith(AppTestRunner.class)
public class SubmitFromListTest {
    @Test
    public void submittedUploadLeavesTheListAndCountsAsPending() throws Exception {
        State.Media ready = AppTestRunner.server().state().addUpload("list-submit", "image", "A red kite over the hills",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        ready.categories = List.of("2");
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("list-submit"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        List<String> texts = waitFor(device, activity, t -> t.contains(ready.filename));
        Screen.tap(activity, ready.filename);
        texts = waitFor(device, activity, t -> t.contains("Animals/Wildlife"));
        assertTrue(texts + "", texts.contains("Animals/Wildlife"));

        Screen.tap(activity, activity.getString(R.string.metadata_submit));
        texts = waitFor(device, activity, t -> t.contains("Pending review (1)") && !t.contains(ready.filename));
        assertEquals("PENDING", ready.status);
        assertFalse(texts + "", texts.contains("Animals/Wildlife") || texts.contains(ready.filename));
        assertTrue(texts + "", texts.contains("Pending review (1)"));
    }

    private static List<String> waitFor(Device device, Activity activity, java.util.function.Predicate<List<String>> shown) {
        List<String> texts = Screen.texts(activity);
        for (int i = 0; i < 40 && !shown.test(texts); i++) {
            device.work();
            texts = Screen.texts(activity);
        }
        return texts;
    }
}
