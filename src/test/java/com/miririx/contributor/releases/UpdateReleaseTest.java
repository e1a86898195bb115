package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class UpdateReleaseTest {
    @Test
    public void aReleaseOpenedFromTheListIsArchivedOnTheServer() {
        ReleaseHost host = new ReleaseHost();
        host.signIn("release-editor");
        State.Release mill = AppTestRunner.server().state().addRelease("release-editor", "Old mill", "PROPERTY", true);
        State.Release anna = AppTestRunner.server().state().addRelease("release-editor", "Anna", "MODEL", true);
        host.open(MenuIds.manageReleaseContainerFragment, null);
        host.waitForText("Old mill");

        Screen.tap(host.activity, "Old mill");
        host.waitForText("Move to archive");
        assertTrue(host.texts(), host.texts().contains("Active"));
        Screen.tap(host.activity, "Move to archive");
        host.waitForText("Move to active");
        host.waitFor(() -> "Release updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Release updated", ShadowToast.getTextOfLatestToast());
        assertFalse(mill.visible);
        assertTrue(anna.visible);
    }
}
