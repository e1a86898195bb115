/*
 * Seeds two releases for the signed-in user and one for another user, opens Manage releases and
 * checks that only the user's own releases and their type labels show. It then checks the overflow
 * menu has exactly one Create release and one Retry entry. Finally it opens a release pane and
 * backs out twice, first to the list and then to the screen showing "Data catalog".
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import host.AppTestRunner;
import host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** More → Manage releases lists the user's releases from the server, with its own menu and release pane. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ManageReleasesTest {
    @Test
    public void theListShowsTheServersReleases() {
        AppTestRunner.server().state().addRelease("manage-releases", "Anna at the beach", "MODEL", true);
        AppTestRunner.server().state().addRelease("manage-releases", "Old mill", "PROPERTY", true);
        // Owned by another user, so it must stay off this list.
        AppTestRunner.server().state().addRelease("someone-else", "Not mine", "MODEL", true);
        ReleaseHost host = new ReleaseHost("manage-releases");
        host.openManageReleases();
        host.waitForText("Old mill");
        String texts = host.texts();
        assertTrue(texts, texts.contains("Anna at the beach") && texts.contains("Model") && texts.contains("Property"));
        assertFalse(texts, texts.contains("Not mine"));

        host.tap("More options");
        // Counting catches an entry shown twice, not just a missing one.
        assertEquals(host.texts(), 1, Collections.frequency(Screen.texts(host.main), "Create release"));
        assertEquals(host.texts(), 1, Collections.frequency(Screen.texts(host.main), "Retry"));
        host.tap("Retry");
        host.tap("Old mill");
        host.waitForText("Move to archive");
        host.device.back();
        assertFalse(host.texts(), host.texts().contains("Move to archive"));
        assertTrue(host.texts(), host.texts().contains("Old mill"));
        host.device.back();
        host.waitForText("Data catalog");
    }
}
