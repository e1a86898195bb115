/*
 * Checks two Home lists using HomeTest's sign-in and wait helpers. A payee who still needs a tax
 * form sees a banner whose button opens the tax page outside the app. The banner goes away once
 * the server approves the form and Home is shown again. See all opens the recently reviewed list
 * with the user's video in it.
 */
package com.miririx.contributor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class HomeListsTest {
    @Test
    public void taxFormBannerShowsWhileTheFormIsMissingAndOpensTaxCenter() {
        State state = AppTestRunner.server().state();
        state.setPayee("tax-gus", false, "NEEDS_TO_FILE");
        // Approved media gives Home content, and its filename later shows that Home has loaded
        // again.
        State.Media barn = state.addApprovedMedia("tax-gus", "image", "Red barn", "barn");
        Device device = HomeTest.signIn("tax-gus");

        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, "Tax form needed"));
        Screen.tap(device.top(), "Submit tax form");
        String opened = HomeTest.nextOutside(device);

        assertTrue(opened, opened.endsWith("/legal/taxes"));

        state.setPayee("tax-gus", true, "APPROVED");
        // Switching to More and back to Home is what makes Home read the approved payee state.
        BottomNavigationView bar = device.top().findViewById(MenuIds.bb_navigation);
        bar.findViewById(MenuIds.moreFragment).performClick();
        device.work();
        bar.findViewById(MenuIds.homeFragment).performClick();
        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, barn.filename));
        // Waits for the banner to leave, then runs more work so that a banner which came back late
        // would still fail the check.
        device.workUntil(() -> !Screen.texts(device.top()).contains("Tax form needed"));
        device.work();
        assertFalse(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains("Tax form needed"));
    }

    @Test
    public void seeAllOpensRecentlyReviewedList() {
        State state = AppTestRunner.server().state();
        State.Media video = state.addApprovedMedia("seeall-hana", "video", "Waves on rocks", "waves");
        Device device = HomeTest.signIn("seeall-hana");
        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, "See all"));

        Screen.tap(device.top(), "See all");
        device.work();

        // The fragment is compared by its simple class name.
        assertEquals("RecentlyReviewedFragment", HomeTest.shown(device.top()).getClass().getSimpleName());
        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, video.filename));
    }
}
