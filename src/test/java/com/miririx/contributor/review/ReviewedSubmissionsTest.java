/*
 * Seeds one item left approved and one marked PENDING that the server then reviews. After sign-in,
 * Recently reviewed must list both items with APPROVED and REJECTED labels. An item added while
 * the app runs must stay off the list.
 */
package com.miririx.contributor.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.miririx.contributor.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

/** The Uploads tab's Recently reviewed list, from sign-in. */
@RunWith(AppTestRunner.class)
public class ReviewedSubmissionsTest {
    @Test
    public void approvedAndRejectedItemsAreListedWithTheirStatus() {
        Device device = new Device();
        State state = AppTestRunner.server().state();
        state.addApprovedMedia("review-list", "image", "harbour at dawn");
        // addApprovedMedia returns the record, so its status is set to PENDING in the same
        // statement, before the review below.
        state.addApprovedMedia("review-list", "image", "reject: blurry cat").status = "PENDING";
        state.reviewPending("review-list");

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("review-list"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.workUntilShown(main.getString(R.string.uploads_pending_submission_list_title));
        // Added after the Uploads screen shows and before the reviewed tab opens, and still
        // PENDING, so it must not appear among reviewed items even though it exists when that list
        // loads.
        state.addApprovedMedia("review-list", "image", "still waiting").status = "PENDING";
        Screen.tap(main, main.getString(R.string.uploads_recently_reviewed_list_title));
        assertTrue(device.workUntilShown("harbour at dawn") && device.workUntilShown("reject: blurry cat"));
        List<String> texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.contains("APPROVED") && texts.contains("REJECTED"));
        assertFalse(texts.toString(), texts.contains("still waiting"));
    }
}
