/*
 * Seeds 25 videos for a portfolio grid and checks that the first page shows 20, that running
 * pending work alone adds none, and that one scroll brings the count to all 25.
 */
package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;

import com.miririx.contributor.R;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PortfolioVideosTest {
    @Test
    public void videosShowAPageAndTheNextOnScroll() {
        PortfolioGrid grid = new PortfolioGrid(PortfolioGrid.seed("reel", "video", 25), "25 footage", "Videos", R.id.rv_images);
        assertEquals(20, grid.waitFor(20));
        grid.device.work();
        assertEquals(20, grid.shown());
        grid.scroll();
        assertEquals(25, grid.waitFor(25));
    }
}
