/*
 * Opens a seeded property release from Manage releases, taps its view-form entry and checks that
 * navigation lands on the release image destination. It then waits for the image view to get a
 * drawable and checks that the view is visible, so the test fails if the image never arrives.
 */
package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.MenuIds;
import com.miririx.contributor.R;
import host.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** "View form" on a release opens its image, loaded from the server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReleaseImageTest {
    @Test
    public void viewFormShowsTheReleasesImage() {
        AppTestRunner.server().state().addRelease("release-viewer", "Old mill", "PROPERTY", true);
        ReleaseHost host = new ReleaseHost("release-viewer");
        host.openManageReleases();
        host.waitForText("Old mill");
        host.tap("Old mill");
        host.tap(host.main.getString(R.string.release_view_form));
        NavController nav = Navigation.findNavController(host.main, MenuIds.nav_host_fragment);
        assertEquals(MenuIds.releaseImageFragment, nav.getCurrentDestination().getId());

        ImageView image = host.main.findViewById(R.id.iv_container);
        // The wait's result is not asserted itself, so the failure shows up as a null drawable
        // rather than a timed-out wait.
        host.device.workUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
