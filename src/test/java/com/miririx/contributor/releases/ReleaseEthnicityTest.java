/*
 * Creates the first release for its user with age, gender and ethnicity chosen, and checks that
 * the server stored the ethnicity as the lower-case value hispanic. It reopens the release, checks
 * the ethnicity is shown as selected, then changes only the age and saves.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

/** A model release created with an ethnicity keeps it, in the form the app reads, after a Save on its edit screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReleaseEthnicityTest {
    @Test
    public void createdEthnicityShowsAndIsKeptOnSave() throws Exception {
        ReleaseHost host = new ReleaseHost("release-ethel");
        host.openManageReleases();
        host.openCreateFirstRelease();
        Screen.type(host.main, "Name", "Lena at the market");
        host.tap("20s");
        host.tap("Female");
        host.tap("Hispanic");
        host.pickImage();
        host.tap("Continue");
        host.waitForText("Lena at the market");
        State.Release lena = AppTestRunner.server().state().releasesOf("release-ethel").get(0);
        assertEquals("hispanic", lena.ethnicity);

        host.tap("Lena at the market");
        host.waitForText("Hispanic");
        SemanticsNode hispanic = (SemanticsNode) Screen.find(host.main, "Hispanic").target();
        // The selected state is read from the parent of the text node, where the chip keeps it.
        assertTrue(hispanic.getParent().getConfig().get(SemanticsProperties.INSTANCE.getSelected()));
        // Changes a field other than ethnicity, so Save has an edit to send.
        host.tap("30s");
        host.tap("Save");
        assertTrue(host.device.workUntil(() -> "Release updated".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("hispanic", lena.ethnicity);
    }
}
