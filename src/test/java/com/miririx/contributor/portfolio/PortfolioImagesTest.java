package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;

import com.miririx.contributor.fragments.catalog.images.CatalogImagesFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class PortfolioImagesTest {
    @Test
    public void imagesShowAPageAndTheNextOnScroll() throws Exception {
        PortfolioGrid grid = new PortfolioGrid("folio", "image", new CatalogImagesFragment(), "imageCount");
        assertEquals(20, grid.waitFor(20));
        grid.scroll();
        assertEquals(25, grid.waitFor(25));
    }
}
