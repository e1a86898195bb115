package com.miririx.contributor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class ActivityFeedTest {
    @Test
    public void feedShowsTheServersNotificationCards() {
        State state = AppTestRunner.server().state();
        State.Media lake = state.addApprovedMedia("feed-ola", "image", "Lake at noon", "lake");
        state.addSale("feed-ola", lake.id, LocalDate.now(), "on_demand", 12, 3.5);
        State.Media pier = state.addUpload("feed-ola", "image", "Old pier", "pier");
        pier.status = "PENDING";
        state.reviewPending("feed-ola");
        Device device = HomeTest.signIn("feed-ola");

        androidx.navigation.Navigation.findNavController(device.top(), MenuIds.nav_host_fragment).navigate(com.miririx.contributor.R.id.to_mainFragment);
        device.work();

        assertEquals("MainFragment", HomeTest.shown(device.top()).getClass().getSimpleName());
        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, "12 downloads"));
        assertTrue(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains("Download milestone"));
        assertTrue(Screen.texts(device.top()).toString(), HomeTest.waitFor(device, "1 approved, 0 rejected"));
    }
}
