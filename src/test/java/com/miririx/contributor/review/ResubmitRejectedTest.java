package com.miririx.contributor.review;

import static org.junit.Assert.assertEquals;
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

/** Issue 9: a rejected item, opened from the Upload tab's rejected list, is changed and resubmitted. */
@RunWith(AppTestRunner.class)
public class ResubmitRejectedTest {
    private static boolean waitFor(Device device, Activity a, String text) {
        for (int i = 0; i < 60; i++) {
            if (Screen.texts(a).stream().anyMatch(t -> t.contains(text))) return true;
            device.work();
        }
        System.out.println("screen: " + Screen.texts(a));
        return false;
    }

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
        assertEquals("REJECTED", md.status);

        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.work();
        Screen.tap(main, "Rejected (1)");
        assertTrue(waitFor(device, main, "reject: out of focus kite"));
        Screen.tap(main, "reject: out of focus kite");
        assertTrue(waitFor(device, main, "Make changes"));
        Screen.tap(main, "Make changes");
        assertTrue(waitFor(device, main, "Animals/Wildlife"));
        Screen.type(main, "reject: out of focus kite", "A sharp kite over the hills");
        device.work();
        Screen.tap(main, "Submit changes");
        for (int i = 0; i < 30 && "REJECTED".equals(md.status); i++) device.work();

        assertEquals("A sharp kite over the hills", md.description);
        assertNotEquals("REJECTED", md.status);
        assertTrue(md.reasons.isEmpty());
    }
}
