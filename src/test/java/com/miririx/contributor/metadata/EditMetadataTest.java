/*
 * Drives the Metadata screen against the stub server's State. metadata signs a user in through the
 * deep link, opens the Uploads tab and taps an upload, returning once the keyword-add control
 * shows. The tests type into labelled fields and tap Save or the back arrow "<". They then poll
 * the server-side Media record that the save writes before checking what the screen shows. Each
 * save is awaited on that record before the next navigation, so later checks see the settled
 * state.
 */
package com.miririx.contributor.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** A saved description of an upload that holds two releases is the Metadata screen's new starting point (leaving asks nothing) and shows when the upload is opened again; a change not saved asks before leaving. */
@RunWith(AppTestRunner.class)
public class EditMetadataTest {
    @Test
    public void savedDescriptionSettlesAndShowsOnReopening() {
        State state = AppTestRunner.server().state();
        State.Media upload = state.addUpload("meta-edit", "image", "Old pier", "pier", "sea");
        // Attaches two release ids, both made for the same user, so the saved upload is one that
        // holds releases.
        upload.releases = new java.util.ArrayList<>(List.of(state.addRelease("meta-edit", "Ana", "MODEL", true).id,
                state.addRelease("meta-edit", "Ben", "MODEL", true).id));
        Device device = new Device();
        Activity activity = metadata(device, "meta-edit", upload);
        Screen.type(activity, "Description", "Old pier at dusk");
        Screen.tap(activity, "Save");
        // Polls the server record, not the screen, because the screen already shows the typed text
        // before any save.
        assertTrue(device.workUntil(() -> "Old pier at dusk".equals(upload.description)));
        // One more work pass lets the app handle the save's response before back is tapped.
        device.work();

        // With nothing unsaved, leaving must go straight back to the list without the
        // unsaved-changes prompt.
        Screen.tap(activity, "<");
        device.work();
        assertFalse(Screen.texts(activity).contains("You have unsaved changes."));
        assertTrue(device.workUntilShown(upload.filename));
        Screen.tap(activity, upload.filename);
        assertTrue(device.workUntilShown("Old pier at dusk"));

        // Typing without saving and then tapping back must raise the prompt, while the server
        // still holds the earlier saved text.
        Screen.type(activity, "Description", "Old pier at night");
        Screen.tap(activity, "<");
        assertTrue(device.workUntilShown("You have unsaved changes."));
        assertEquals("Old pier at dusk", upload.description);
    }

    /** Two uploads that hold only releases, one release shared, are opened together and given a description; once saved, each keeps its own releases. */
    @Test
    public void releasesStayWithTheirUploadsWhenTwoAreSavedTogether() {
        State state = AppTestRunner.server().state();
        // Upload a holds both releases and b holds only the shared one; saving the pair together
        // must neither merge nor swap these lists.
        String shared = state.addRelease("meta-pair", "Ana", "MODEL", true).id;
        String own = state.addRelease("meta-pair", "Ben", "MODEL", true).id;
        State.Media a = state.addUpload("meta-pair", "image", "");
        State.Media b = state.addUpload("meta-pair", "image", "");
        a.releases = new java.util.ArrayList<>(List.of(shared, own));
        b.releases = new java.util.ArrayList<>(List.of(shared));
        Device device = new Device();
        // Signs in like metadata but stops at the list, because two uploads are chosen: the long
        // tap starts a selection with a, and the plain tap adds b.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("meta-pair"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        assertTrue(device.workUntilShown(b.filename));
        Screen.longTap(activity, a.filename);
        device.work();
        Screen.tap(activity, b.filename);
        device.work();
        // Submitting the selection opens the Metadata screen for both uploads; the keyword-add
        // control marks it as loaded.
        Screen.tap(activity, activity.getString(R.string.metadata_submit));
        assertTrue(device.workUntilShown(activity.getString(R.string.metadata_keywords_add)));

        Screen.type(activity, "Description", "Harbour at dawn");
        Screen.tap(activity, "Save");
        // Waits until both server records hold the description, so the release checks run after
        // each upload's save.
        assertTrue(device.workUntil(() -> "Harbour at dawn".equals(a.description) && "Harbour at dawn".equals(b.description)));
        assertEquals(List.of(shared, own), a.releases);
        assertEquals(List.of(shared), b.releases);
    }

    /** Signs the user in and opens the upload from the Upload tab's to-submit list. */
    static Activity metadata(Device device, String user, State.Media upload) {
        // The code is issued for user on the stub server; the deep link completes authentication
        // with it.
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        assertTrue(device.workUntilShown(upload.filename));
        Screen.tap(activity, upload.filename);
        // Returns only after the keyword-add control shows, so callers can type and tap at once;
        // the assertions fail the test if the upload or the screen never appears.
        assertTrue(device.workUntilShown(activity.getString(R.string.metadata_keywords_add)));
        return activity;
    }
}
