package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** J42: More → Manage releases → Add releases (none yet) or ⋮ → Create release, for a model and a property release. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CreateReleaseTest {
    @Test
    public void modelAndPropertyReleasesAreCreatedAndListed() throws Exception {
        ReleaseHost host = new ReleaseHost("release-author");
        host.openManageReleases();
        host.openCreateFirstRelease();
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
        host.tap("Model");
        Screen.type(host.main, "Name", "Harbour warehouse");
        host.pickImage();
        host.tap("Continue");

        host.waitForText("Harbour warehouse");
        assertTrue(host.texts(), host.texts().contains("Mara in the studio"));
        Map<String, String> types = AppTestRunner.server().state().releasesOf("release-author").stream()
                .collect(Collectors.toMap(r -> r.name, r -> r.type));
        assertEquals(Map.of("Mara in the studio", "MODEL", "Harbour warehouse", "PROPERTY"), types);
    }
}
