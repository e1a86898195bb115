package com.miririx.contributor.metadata;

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

/** J38: "Make changes" on a rejected item's page opens the Metadata screen every time, and it stays open. */
@RunWith(AppTestRunner.class)
public class MakeChangesTest {
    @Test
    public void makeChangesOpensMetadataEveryTime() {
        State state = AppTestRunner.server().state();
        State.Media md = state.addApprovedMedia("changes-chen", "image", "reject: out of focus kite",
                "kite", "bird", "sky", "hills", "flight", "wings", "red", "raptor");
        md.categories = List.of("2");
        md.status = "PENDING";
        state.reviewPending("changes-chen");
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("changes-chen"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity main = device.top();
        Screen.tap(main, main.getString(R.string.uploads_title));
        device.work();
        Screen.tap(main, "Rejected (1)");
        String keywords = main.getString(R.string.metadata_keywords_add);
        for (int i = 0; i < 5; i++) {
            assertTrue(device.workUntil(() -> Screen.texts(main).stream().anyMatch(t -> t.contains("reject: out of focus kite"))));
            Screen.tap(main, "reject: out of focus kite");
            assertTrue(device.workUntilShown("Make changes"));
            Screen.tap(main, "Make changes");
            assertTrue("try " + i, device.workUntilShown(keywords));
            device.work();
            assertTrue("try " + i, Screen.texts(main).contains(keywords));
            device.back();
        }
    }
}
