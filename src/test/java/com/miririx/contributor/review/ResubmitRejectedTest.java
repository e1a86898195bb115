/*
 * Seeds an item with a description, keywords and a category, marks it PENDING and has the stub
 * server review it, which must leave it REJECTED before the app opens. The test reaches the
 * rejected list by swiping the Uploads pager three times, opens the item to see its reason, edits
 * the description on Metadata and submits. It checks that the server record took the new
 * description, left REJECTED and lost its reasons. It also checks that the screen returns to an
 * empty rejected list while Pending review counts one.
 */
package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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

/** A rejected item, opened from the Upload tab's rejected list (reached by swiping the tabs), shows its reasons, is changed on the Metadata screen "Make changes" opens (and which stays open), resubmitted and leaves the list. */
@RunWith(AppTestRunner.class)
public class ResubmitRejectedTest {
    @Test
    public void aRejectedItemIsResubmittedForReview() {
        Device device = new Device();
        State state = AppTestRunner.server().state();
        String user = "resubmit-rita";
        State.Media md = state.addApprovedMedia(user, "image", "reject: out of focus kite",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        md.categories = List.of("2");
        md.status = "PENDING";
        state.reviewPending(user);
        // This guards the setup: without the rejection, the item would not be on the list the test
        // swipes to.
        assertEquals("REJECTED", md.status);

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        assertTrue(device.workUntilShown("Rejected (1)"));
        // Three swipes, one page each, move from the first Uploads tab to the rejected list.
        for (int page = 1; page <= 3; page++) {
            Screen.swipe(main, "view_pager", true);
            device.work();
        }
        assertTrue(device.workUntilShown("reject: out of focus kite"));
        Screen.tap(main, "reject: out of focus kite");
        assertTrue(Screen.texts(device.top()).toString(), device.workUntilShown("The main subject is not in focus."));
        // Only this item's reason may show, so another reason label appearing fails the test.
        assertFalse(Screen.texts(main).contains("Composition"));
        Screen.tap(main, "Make changes");
        assertTrue(device.workUntilShown("Animals/Wildlife"));
        device.work();
        assertTrue(Screen.texts(main).contains("Animals/Wildlife"));
        // The field is found by its current text, the old description, which it is then replaced
        // with the new one.
        Screen.type(main, "reject: out of focus kite", "A sharp kite over the hills");
        device.work();
        Screen.tap(main, "Submit changes");
        device.workUntil(() -> !"REJECTED".equals(md.status));

        assertEquals("A sharp kite over the hills", md.description);
        assertNotEquals("REJECTED", md.status);
        assertTrue(md.reasons.isEmpty());
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("Reviewed content shows up here."));
        assertFalse(Screen.texts(main).toString(), Screen.texts(main).contains("reject: out of focus kite"));
        assertTrue(Screen.texts(main).toString(), device.workUntilShown("Pending review (1)") && Screen.texts(main).contains("Rejected"));
    }
}
