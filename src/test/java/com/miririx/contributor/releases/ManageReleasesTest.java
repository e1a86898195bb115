package com.miririx.contributor.releases;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.core.MenuIds;
import host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ManageReleasesTest {
    @Test
    public void theListShowsTheServersReleases() {
        ReleaseHost host = new ReleaseHost();
        host.signIn("manage-releases");
        AppTestRunner.server().state().addRelease("manage-releases", "Anna at the beach", "MODEL", true);
        AppTestRunner.server().state().addRelease("manage-releases", "Old mill", "PROPERTY", true);
        AppTestRunner.server().state().addRelease("someone-else", "Not mine", "MODEL", true);
        Bundle args = new Bundle();
        args.putBoolean("is_highlight_selected_release", false);
        args.putBoolean("handle_release_edit", false);
        host.open(MenuIds.manageReleaseFragment, args);
        host.waitForText("Old mill");
        String texts = host.texts();
        assertTrue(texts, texts.contains("Anna at the beach") && texts.contains("Model") && texts.contains("Property"));
        assertFalse(texts, texts.contains("Not mine"));
    }
}
