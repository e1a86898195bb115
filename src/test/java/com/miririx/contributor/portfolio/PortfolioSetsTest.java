/*
 * Seeds two sets, Beach with two images and Hills with one, then opens More → Sets and checks that
 * both are listed. It then opens Beach and counts its images.
 */
package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.R;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class PortfolioSetsTest {
    @Test
    public void setsListAndOneSetsItems() {
        State state = AppTestRunner.server().state();
        String a = state.addApprovedMedia("sets", "image", "sand").id, b = state.addApprovedMedia("sets", "image", "sea").id;
        state.addCollection("sets", "Beach", a, b);
        state.addCollection("sets", "Hills", state.addApprovedMedia("sets", "image", "hill").id);
        PortfolioGrid screen = new PortfolioGrid("sets", "2 sets", "Sets", R.id.rv_collections);
        assertEquals(2, screen.waitFor(2));
        assertTrue(Screen.texts(screen.device.top()).toString(), Screen.texts(screen.device.top()).contains("Beach"));

        screen.tap("Beach");
        // The set's items sit in a different list, so list is switched to rv_images before
        // counting; 2 matches Beach's sand and sea.
        screen.list = R.id.rv_images;
        assertEquals(2, screen.waitFor(2));
    }
}
