package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.List;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J43: a model release's age, changed and saved from Manage releases, reads back after reopening. */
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
        // Save shows the same text as the state label above it (one string in the first commit): the last one is the button.
        List<Screen.Item> states = Screen.items(Screen.roots(host.main)).stream().filter(i -> "State".equals(i.text())).toList();
        SemanticsNode save = (SemanticsNode) states.get(states.size() - 1).target();
        while (!save.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) save = save.getParent();
        save.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        for (int i = 0; i < 30 && !"Release updated".equals(ShadowToast.getTextOfLatestToast()); i++) host.device.work();
        assertEquals("Release updated", ShadowToast.getTextOfLatestToast());
        assertNotNull(anna.age);

        host.device.back();
        host.tap("Anna");
        host.waitForText("30s");
        assertTrue(selected(host, "30s"));
    }

    private static boolean selected(ReleaseHost host, String text) {
        for (SemanticsNode n = (SemanticsNode) Screen.find(host.main, text).target(); n != null; n = n.getParent())
            if (n.getConfig().contains(SemanticsProperties.INSTANCE.getSelected())) return n.getConfig().get(SemanticsProperties.INSTANCE.getSelected());
        return false;
    }
}
