/*
 * Submits uploads for review and checks the outcome on the stub server's Media record. The first
 * test starts a selection with a long tap, opens the Metadata screen with the submit control, and
 * submits again there. The second test opens the screen through EditMetadataTest.metadata and
 * expects the server's refusal to show, with no status change.
 */
package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

/** An upload selected on the to-submit list and submitted opens the Metadata screen; submitted there, it leaves the list and counts as pending. The server's refusal shows on the screen. */
@RunWith(AppTestRunner.class)
public class SubmitFromListTest {
    @Test
    public void selectedUploadOpensMetadataAndCountsAsPendingOnceSubmitted() {
        // Seeds eight keywords and category "2" on the upload that is accepted.
        State.Media ready = AppTestRunner.server().state().addUpload("list-submit", "image", "A red kite over the hills",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        ready.categories = List.of("2");
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("list-submit"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        assertTrue(device.workUntilShown(ready.filename));
        Screen.longTap(activity, ready.filename);
        device.work();
        Screen.tap(activity, activity.getString(R.string.metadata_submit));
        // The category name shows once the Metadata screen has loaded the upload; Animals/Wildlife
        // is how category "2" is displayed here.
        assertTrue(device.workUntilShown("Animals/Wildlife"));

        Screen.tap(activity, activity.getString(R.string.metadata_submit));
        // Polls the count label and the filename's absence together, then asserts them again, so a
        // timeout fails with the texts in its message.
        device.workUntil(() -> Screen.texts(activity).contains("Pending review (1)") && !Screen.texts(activity).contains(ready.filename));
        List<String> texts = Screen.texts(activity);
        assertTrue(texts + "", texts.contains("Pending review (1)") && !texts.contains(ready.filename));
        assertEquals("PENDING", ready.status);
        // The Metadata screen is gone after submitting, so its category label no longer shows.
        assertFalse(texts.contains("Animals/Wildlife"));
    }

    @Test
    public void theServersRefusalShows() {
        // The keywords differ from the accepted case by containing "swan!", and the test expects a
        // keywords error back.
        State.Media bad = AppTestRunner.server().state().addUpload("list-refused", "image", "Two swans on a lake",
                "swan", "bird", "lake", "water", "white", "pair", "calm", "swan!");
        bad.categories = List.of("2");
        Device device = new Device();
        Activity activity = EditMetadataTest.metadata(device, "list-refused", bad);
        Screen.tap(activity, activity.getString(R.string.metadata_submit));
        // The server's error code appears inside a longer text, hence the contains match; the
        // status stays null because nothing was accepted.
        assertTrue(device.workUntil(() -> Screen.texts(activity).stream().anyMatch(t -> t.contains("KEYWORDS_ERROR"))));
        assertTrue(Screen.texts(activity).contains("Submission failed"));
        assertNull(bad.status);
    }
}
