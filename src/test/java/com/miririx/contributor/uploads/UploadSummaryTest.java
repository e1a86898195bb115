/*
 * Checks the Upload tab's summary against the stub server. Before sign-in it seeds one unsent
 * upload, three approved images and two items marked REJECTED (an image and a video). It signs in
 * through the authentication deep link and, once the main screen is up, adds two pending items. It
 * then taps the uploads tab and asserts the four tab labels with the counts the test expects.
 * Last, it opens the rejected tab and checks that it lists the rejected image but not an approved
 * one.
 */
package com.miririx.contributor.uploads;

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

/** The Upload tab shows the upload manager's tabs with the server's counts; the rejected tab lists the rejected item. */
@RunWith(AppTestRunner.class)
public class UploadSummaryTest {
    @Test
    public void tabsShowTheServersCountsAndTheRejectedTabItsItems() {
        Device device = new Device();
        State state = AppTestRunner.server().state();
        String user = "manage-mia";
        state.addUpload(user, "image", "not sent yet");
        for (String d : new String[] {"harbour at dawn", "quiet street", "old mill"}) state.addApprovedMedia(user, "image", d);
        state.addApprovedMedia(user, "image", "reject: blurry cat").status = "REJECTED";
        state.addApprovedMedia(user, "video", "a video").status = "REJECTED";

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        // These are added only after the main screen is up, yet the Pending review count must
        // include them, so the counts have to come from data fetched when the tab is tapped.
        for (String d : new String[] {"waiting one", "waiting two"}) {
            State.Media pending = state.addApprovedMedia(user, "image", d);
            // Each item is first created approved, then turned into a pending one by setting
            // PENDING status and clearing its reviewed value.
            pending.status = "PENDING";
            pending.reviewed = null;
        }
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.work();

        List<String> texts = Screen.texts(main);
        // Passing the whole list as the message makes a failure print every text on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Not submitted (1)", "Pending review (2)", "Recently reviewed (4)", "Rejected (1)")));

        Screen.tap(main, "Rejected (1)");
        // Polls for up to 40 work rounds until the rejected item's text is shown on the top
        // activity.
        device.workUntilShown("reject: blurry cat");
        texts = Screen.texts(main);
        assertTrue(texts.toString(), texts.contains("reject: blurry cat"));
        // "harbour at dawn" is one of the approved images, so its absence shows that the tab
        // filters by status.
        assertFalse(texts.toString(), texts.contains("harbour at dawn"));
    }
}
