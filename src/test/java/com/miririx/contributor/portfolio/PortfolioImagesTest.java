/*
 * Runs on a tablet-sized configuration, seeds 25 approved images, and checks that the Images title
 * and the grid's final item count both reach 25.
 */
package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import host.AppTestRunner;
import host.Screen;

@RunWith(AppTestRunner.class)
public class PortfolioImagesTest {
    /** The title counts the server's images; a tablet grid whose end is in view loads the next page without a scroll. */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void imagesTitleCountsTheImagesAndTheGridLoadsThemAll() {
        // seed returns the user name, and "25 images" is the More text waited for before Images is
        // tapped.
        PortfolioGrid grid = new PortfolioGrid(PortfolioGrid.seed("folio", "image", 25), "25 images", "Images", R.id.rv_images);
        assertTrue(Screen.texts(grid.device.top()).toString(), grid.says("Images (25)"));
        assertEquals(25, grid.waitFor(25));
    }
}
