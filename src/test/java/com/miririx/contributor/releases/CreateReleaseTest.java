/*
 * Drives the release creation screens through ReleaseHost and checks the results against the stub
 * server's stored releases. The first test taps Continue on an empty form to raise its validation
 * messages, fills in a model release, then makes a second release from the overflow menu. The
 * second test supplies the file through the camera path, granting permission and returning a temp
 * file. Each test signs in its own user, so that user's server release list holds only what the
 * test created.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.stream.Collectors;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** More → Manage releases → Add releases (none yet) or ⋮ → Create release, for a model and a property release, and with the camera's picture. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CreateReleaseTest {
    @Test
    public void modelAndPropertyReleasesAreCreatedAndListed() throws Exception {
        ReleaseHost host = new ReleaseHost("release-author");
        host.openManageReleases();
        host.openCreateFirstRelease();
        // The file hint must be absent before the failed Continue and present after it, which
        // shows the validation added it.
        assertFalse(host.texts(), host.texts().contains("Add a release file."));
        host.tap("Continue");
        host.waitForText("Enter a name.");
        assertTrue(host.texts(), host.texts().contains("Add a release file."));

        Screen.type(host.main, "Name", "Mara in the studio");
        host.tap("20s");
        host.tap("Female");
        host.tap("Caucasian");
        host.pickImage();
        host.tap("Continue");
        host.waitForText("Mara in the studio");

        host.openCreateRelease();
        // Unlike the first release, this one taps Model before it is named, and the check at the
        // end expects it stored as PROPERTY.
        host.tap("Model");
        Screen.type(host.main, "Name", "Harbour warehouse");
        host.pickImage();
        host.tap("Continue");

        host.waitForText("Harbour warehouse");
        assertTrue(host.texts(), host.texts().contains("Mara in the studio"));
        // Collectors.toMap throws on a duplicate key, so a release stored twice under one name
        // also fails here.
        Map<String, String> types = AppTestRunner.server().state().releasesOf("release-author").stream()
                .collect(Collectors.toMap(r -> r.name, r -> r.type));
        assertEquals(Map.of("Mara in the studio", "MODEL", "Harbour warehouse", "PROPERTY"), types);
    }

    @Test
    public void cameraPictureIsTheReleasesFile() throws Exception {
        ReleaseHost host = new ReleaseHost("release-camera");
        host.openManageReleases();
        host.openCreateFirstRelease();
        host.tap("Model");
        Screen.type(host.main, "Name", "Workshop");
        host.tap("Upload");
        host.tap("Camera");
        host.device.permissions(true);
        // These bytes go into the temp file and are expected back unchanged as the server
        // release's data.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 7, 8, 9, (byte) 0xFF, (byte) 0xD9};
        File taken = File.createTempFile("taken", ".jpg");
        Files.write(taken.toPath(), photo);
        host.device.result(taken.getPath());
        host.device.work();
        host.tap("Continue");

        host.waitForText("Workshop");
        assertArrayEquals(photo, AppTestRunner.server().state().releasesOf("release-camera").get(0).data);
    }
}
