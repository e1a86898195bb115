package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miririx.contributor.fragments.catalog.videos.CatalogVideosFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PortfolioVideosTest {
    @Test
    public void videosShowAPageAndTheNextOnScroll() throws Exception {
        PortfolioGrid grid = new PortfolioGrid("reel", "video", new CatalogVideosFragment(), "videoCount");
        assertTrue(grid.waitFor(20) >= 20);
        grid.scroll();
        assertEquals(25, grid.waitFor(25));
    }
}
