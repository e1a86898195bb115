package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.MenuIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miririx.contributor.fragments.catalog.images.CatalogImagesFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class PortfolioImagesTest {
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void aGridWhoseEndIsInViewLoadsTheNextPageWithoutAScroll() throws Exception {
        PortfolioGrid grid = new PortfolioGrid("folio", "image", new CatalogImagesFragment(), "imageCount");
        assertEquals(25, grid.waitFor(25));
    }

    @Test
    public void imagesTitleCountsTheImagesOnTheServer() {
        State state = AppTestRunner.server().state();
        for (int i = 0; i < 25; i++) state.addApprovedMedia("count-ivy", "image", "picture " + i);
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("count-ivy"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        BottomNavigationView bar = device.top().findViewById(MenuIds.bb_navigation);
        bar.findViewById(MenuIds.moreFragment).performClick();
        for (int i = 0; i < 20 && !Screen.texts(device.top()).contains("25 images"); i++) device.work();

        Screen.tap(device.top(), "Images");
        device.work();

        assertTrue(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains("Images (25)"));
    }
}
