/*
 * Seeds one upload and two releases, opens the upload's Metadata screen from Uploads, ticks one
 * release in the list and confirms it from the overflow menu. Saving must then store exactly that
 * release's id on the server's upload record.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;

import java.util.List;

import com.miririx.contributor.R;
import host.AppTestRunner;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Metadata → Add releases → tick one → Select hands it back to Metadata, which saves it with the upload. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReleaseSelectionTest {
    @Test
    public void aChosenReleaseIsSavedWithTheUpload() {
        State state = AppTestRunner.server().state();
        State.Media upload = state.addUpload("release-picker", "image", "Mill at dusk", "mill", "dusk");
        State.Release mill = state.addRelease("release-picker", "Old mill", "PROPERTY", true);
        state.addRelease("release-picker", "Harbour", "PROPERTY", true);
        ReleaseHost host = new ReleaseHost("release-picker");
        host.tap(host.main.getString(R.string.uploads_title));
        host.waitForText(upload.filename);
        host.tap(upload.filename);
        host.waitForText("Add releases");

        host.tap("Add releases");
        // Waiting for the other release shows the list has loaded both releases before one is
        // tapped.
        host.waitForText("Harbour");
        host.tap("Old mill");
        host.waitForText("1 selected");
        host.tap("More options");
        host.tap("Select");
        host.waitForText("Old mill");

        host.tap("Save");
        host.device.workUntil(() -> !upload.releases.isEmpty());
        // List equality fails if the second release was also attached or the same id was sent
        // twice.
        assertEquals(List.of(mill.id), upload.releases);
    }
}
