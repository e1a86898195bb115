package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.catalog.set_details.CatalogSetDetailsFragment;
import com.miririx.ui.models.Collection;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class PortfolioSetsTest {
    @Test
    public void setsListAndOneSetsItems() throws Exception {
        State state = AppTestRunner.server().state();
        String a = state.addApprovedMedia("sets", "image", "sand").id, b = state.addApprovedMedia("sets", "image", "sea").id;
        State.Collection beach = state.addCollection("sets", "Beach", a, b);
        state.addCollection("sets", "Hills", state.addApprovedMedia("sets", "image", "hill").id);
        Collection set = new Collection();
        set.setId(beach.id);
        set.setName(beach.name);
        Bundle args = new Bundle();
        args.putParcelable("collection", set);
        PortfolioGrid screen = new PortfolioGrid("sets", new CatalogSetDetailsFragment(), args, R.id.rv_images);
        assertEquals(2, screen.waitFor(2));
    }
}
