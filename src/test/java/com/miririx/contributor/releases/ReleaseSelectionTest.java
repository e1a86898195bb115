package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;

import com.miririx.ui.models.ModelRelease;
import com.miririx.ui.models.Release;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.core.MenuIds;
import app.core.SelectionViewModel;
import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class ReleaseSelectionTest {
    @Test
    public void chosenReleasesGoBackToTheMetadataScreen() {
        ReleaseHost host = new ReleaseHost();
        host.signIn("release-picker");
        State.Release anna = AppTestRunner.server().state().addRelease("release-picker", "Anna", "MODEL", true);
        State.Release mill = AppTestRunner.server().state().addRelease("release-picker", "Old mill", "PROPERTY", true);
        AppTestRunner.server().state().addRelease("release-picker", "Harbour", "PROPERTY", true);
        ModelRelease chosen = new ModelRelease();
        chosen.setId(anna.id);
        Bundle args = new Bundle();
        args.putParcelableArray("selected_releases", new Parcelable[] {chosen});
        host.open(MenuIds.releaseSelectionFragment, args);
        host.waitForText("Harbour");

        Screen.tap(host.activity, "Old mill");
        host.waitForText("2 selected");
        shadowOf(host.activity).clickMenuItem(MenuIds.action_done);
        host.idle();

        List<Release> picked = new ViewModelProvider(host.activity).get(SelectionViewModel.class).getSelectedReleases().getValue().content;
        Set<String> ids = picked.stream().map(Release::getId).collect(Collectors.toSet());
        assertEquals(Set.of(anna.id, mill.id), ids);
        assertTrue(picked.stream().anyMatch(r -> "Old mill".equals(r.getName())));
    }
}
