package com.miririx.contributor.releases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.MenuIds;
import com.miririx.contributor.R;
import host.AppTestRunner;
import host.Device;
import host.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;

/** J44: "View form" on a release opens its image, loaded from the server. */
@RunWith(AppTestRunner.class)
public class ReleaseImageTest {
    @Test
    public void viewFormShowsTheReleasesImage() {
        AppTestRunner.server().state().addRelease("release-viewer", "Old mill", "PROPERTY", true);
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("release-viewer"));
        device.work();
        Activity main = device.top();
        NavController nav = Navigation.findNavController(main, MenuIds.nav_host_fragment);
        nav.navigate(MenuIds.to_manageReleaseContainerFragment);
        device.work();
        Screen.tap(main, "Old mill");
        device.work();
        Screen.tap(main, main.getString(R.string.release_view_form));
        device.work();
        assertEquals(MenuIds.releaseImageFragment, nav.getCurrentDestination().getId());

        ImageView image = main.findViewById(R.id.iv_container);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) device.work();
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
    }
}
