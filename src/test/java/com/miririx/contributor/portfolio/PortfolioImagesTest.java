package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;

import com.miririx.contributor.fragments.catalog.images.CatalogImagesFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PortfolioImagesTest {
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void aGridWhoseEndIsInViewLoadsTheNextPageWithoutAScroll() throws Exception {
        PortfolioGrid grid = new PortfolioGrid("folio", "image", new CatalogImagesFragment(), "imageCount");
        assertEquals(25, grid.waitFor(25));
    }
}
