/*
 * Each test seeds a release for its own user on the stub server, so the tests do not see each
 * other's releases, and opens it from Manage releases through ReleaseHost. The test then checks
 * both the screen and the server's record.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A release opened from Manage releases: a model's age, changed and saved, reads back after reopening; a release can be archived. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UpdateReleaseTest {
    @Test
    public void aChangedAgeIsSavedAndReadBack() {
        State.Release anna = AppTestRunner.server().state().addRelease("release-editor", "Anna", "MODEL", true);
        ReleaseHost host = new ReleaseHost("release-editor");
        host.openManageReleases();
        host.waitForText("Anna");
        host.tap("Anna");
        host.waitForText("30s");
        host.tap("30s");
        host.tap("Save");
        assertTrue(host.device.workUntil(() -> "Release updated".equals(ShadowToast.getTextOfLatestToast())));
        // This checks only that an age is now stored, not its value.
        assertNotNull(anna.age);

        // Going back and reopening makes the selection come from a fresh load of the release.
        host.device.back();
        host.tap("Anna");
        host.waitForText("30s");
        assertTrue(selected(host, "30s"));
    }

    @Test
    public void aReleaseIsArchived() {
        State.Release mill = AppTestRunner.server().state().addRelease("release-archiver", "Old mill", "PROPERTY", true);
        ReleaseHost host = new ReleaseHost("release-archiver");
        host.openManageReleases();
        host.waitForText("Old mill");
        host.tap("Old mill");
        host.waitForText("Move to archive");
        host.tap("Move to archive");
        // Archiving changes the button's label to Move to active.
        host.waitForText("Move to active");
        assertFalse(mill.visible);
    }

    /** The user taps Move to archive while offline, which fails, then taps it again once back online: the release is archived. */
    @Test
    public void anArchiveThatFailedOfflineArchivesWhenTappedAgain() {
        State.Release barn = AppTestRunner.server().state().addRelease("release-retrier", "Red barn", "PROPERTY", true);
        ReleaseHost host = new ReleaseHost("release-retrier");
        host.openManageReleases();
        host.waitForText("Red barn");
        host.tap("Red barn");
        host.waitForText("Move to archive");
        // Running the device loop after switching offline lets the change take effect before the
        // tap.
        host.device.offline = true;
        host.device.work();
        host.tap("Move to archive");
        // The failure shows as this toast, and the retry below then archives the same release.
        assertTrue(host.device.workUntil(() -> "The release could not be updated.".equals(ShadowToast.getTextOfLatestToast())));

        host.device.offline = false;
        host.device.work();
        host.tap("Move to archive");
        host.waitForText("Move to active");
        assertFalse(barn.visible);
    }

    /**
     * Climbs from the text's node to the nearest ancestor that has the Selected property and
     * returns its value. It returns false when no ancestor has it.
     */
    private static boolean selected(ReleaseHost host, String text) {
        for (SemanticsNode n = (SemanticsNode) Screen.find(host.main, text).target(); n != null; n = n.getParent())
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getSelected())) return n.getConfig().get(SemanticsProperties.INSTANCE.getSelected());
        return false;
    }
}
