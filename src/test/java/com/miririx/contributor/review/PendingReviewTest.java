/*
 * Checks the Uploads tab's Pending review list against the stub server's State. openPendingTab
 * signs a user in and waits for the to-submit list. It then marks the given media as PENDING and
 * opens the Pending review tab, so the list loads with those items. submitFromList moves an upload
 * from the to-submit list through Metadata's submit button. Once the tab label reads Pending
 * review (1), it returns to that tab. checked finds whether a row's selection mark is shown. One
 * test selects a row with a long tap and deletes it. The other submits an image and, after
 * switching the media type, a video.
 */
package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.miririx.contributor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** The Uploads tab's Pending review list, from sign-in. */
@RunWith(AppTestRunner.class)
public class PendingReviewTest {
    /**
     * JUnit builds a new instance for each test, so each test has its own Device.
     */
    private final Device device = new Device();
    private final State state = AppTestRunner.server().state();

    /** Signs in, opens Uploads, puts the items up for review and opens the Pending tab. */
    private Activity openPendingTab(String user, State.Media... pending) {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.workUntilShown(main.getString(R.string.uploads_pending_submission_list_title));
        // The status is set only after the to-submit list is shown, just before the Pending tab is
        // opened.
        for (State.Media md : pending) md.status = "PENDING";
        Screen.tap(main, main.getString(R.string.uploads_pending_review_list_title));
        return main;
    }

    /** Opens the upload from the to-submit list, submits it on Metadata and returns to the Pending tab. */
    private void submitFromList(Activity main, State.Media upload) {
        Screen.tap(main, main.getString(R.string.uploads_pending_submission_list_title));
        assertTrue(device.workUntilShown(upload.filename));
        Screen.tap(main, upload.filename);
        assertTrue(device.workUntilShown("Animals/Wildlife"));
        Screen.tap(main, main.getString(R.string.metadata_submit));
        // Waits for the tab label to show exactly one pending item before opening it.
        assertTrue(device.workUntil(() -> Screen.texts(main).contains("Pending review (1)")));
        Screen.tap(main, "Pending review (1)");
    }

    private static boolean checked(Activity main, String row) {
        View v = (View) Screen.find(main, row).target();
        while (v.findViewById(R.id.iv_selected) == null) v = (View) v.getParent();
        // isShown is true only if the mark and all its ancestors are visible.
        return v.findViewById(R.id.iv_selected).isShown();
    }

    @Test
    public void aLongTappedRowLooksSelectedAndIsCancelled() {
        State.Media keep = state.addApprovedMedia("review-pending", "image", "sunrise over hills");
        State.Media cancel = state.addApprovedMedia("review-pending", "image", "blurry duplicate");
        Activity main = openPendingTab("review-pending", keep, cancel);
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("blurry duplicate") && device.workUntilShown("sunrise over hills"));
        device.launch(); // the user leaves the app and comes back
        // Counting after the relaunch means that only the one toast from the delete is counted.
        int toasts = ShadowToast.shownToastCount();

        // A long tap selects the row, and the next two checks show that only that row is marked.
        Screen.longTap(main, "blurry duplicate");
        device.work();
        assertTrue(checked(main, "blurry duplicate"));
        assertFalse(checked(main, "sunrise over hills"));
        Screen.tap(main, "Delete");
        assertTrue(device.workUntil(() -> !Screen.texts(main).contains("blurry duplicate")));
        // Once the server has deleted it, the media lookup returns null.
        assertNull(state.media(cancel.id));
        assertTrue(Screen.texts(main).contains("sunrise over hills"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void anImageAndAVideoSubmittedWhileTheTabWasShownAppearOnTheirPendingListsOnReturn() {
        State.Media earlier = state.addApprovedMedia("review-later", "image", "reviewed meanwhile");
        State.Media ready = state.addUpload("review-later", "image", "A red kite over the hills",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        ready.categories = List.of("2");
        State.Media video = state.addUpload("review-later", "video", "Waves rolling onto a rocky shore",
                "waves", "sea", "shore", "rocks", "dusk", "water", "ocean");
        video.categories = List.of("2");
        // Only the earlier item is marked pending here; the image and the video become pending by
        // being submitted.
        Activity main = openPendingTab("review-later", earlier);
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("reviewed meanwhile"));

        submitFromList(main, ready);
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("A red kite over the hills"));
        // After the submit, the item that was pending when the tab opened is no longer listed.
        assertFalse(Screen.texts(main).contains("reviewed meanwhile"));

        // Switches the media type to Footage so that the to-submit list and the Pending tab show
        // the video.
        Screen.pick(main, "media_type_spinner", "Footage");
        submitFromList(main, video);
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("Waves rolling onto a rocky shore"));
    }
}
