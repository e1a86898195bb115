package com.miririx.contributor.metadata;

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

/** An upload whose two releases were saved lists on the to-submit list and opens again from it. */
@RunWith(AppTestRunner.class)
public class UploadWithReleasesTest {
    @Test
    public void uploadWithTwoReleasesOpensAgain() {
        State state = AppTestRunner.server().state();
        State.Media upload = state.addUpload("releases-rio", "image", "Two friends on a pier", "pier");
        upload.releases = new java.util.ArrayList<>(List.of(state.addRelease("releases-rio", "Ana", "MODEL", true).id,
                state.addRelease("releases-rio", "Ben", "MODEL", true).id));
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + state.issueCode("releases-rio"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Activity activity = device.top();
        Screen.tap(activity, activity.getString(R.string.uploads_title));
        assertTrue(Screen.texts(activity) + "", device.workUntilShown(upload.filename));

        Screen.tap(activity, upload.filename);
        assertTrue(Screen.texts(activity) + "", device.workUntilShown("Two friends on a pier"));
    }
}
