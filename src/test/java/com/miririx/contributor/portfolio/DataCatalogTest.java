package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.miririx.contributor.R;
import com.miririx.contributor.fragments.catalog.data_catalog.DataCatalogFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class DataCatalogTest {
    private static boolean says(PortfolioGrid screen, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !Screen.texts(screen.activity).contains(text); i++) PortfolioGrid.idle();
        return Screen.texts(screen.activity).contains(text);
    }

    @Test
    public void optedInAccountSeesItsImages() throws Exception {
        State state = AppTestRunner.server().state();
        state.addApprovedMedia("catalog-in", "image", "a field");
        state.addApprovedMedia("catalog-in", "image", "a hill");
        PortfolioGrid screen = new PortfolioGrid("catalog-in", new DataCatalogFragment(), new Bundle(), R.id.recycler_view);
        assertEquals(3, screen.waitFor(3));
        assertTrue(Screen.texts(screen.activity).toString(), says(screen, "a hill"));
        assertTrue(says(screen, "Opted in"));
    }

    @Test
    public void accountWithoutThePermissionSeesTheGate() throws Exception {
        State state = AppTestRunner.server().state();
        state.addApprovedMedia("catalog-out", "image", "a lake");
        state.user("catalog-out").dataCatalog = false;
        PortfolioGrid screen = new PortfolioGrid("catalog-out", new DataCatalogFragment(), new Bundle(), R.id.recycler_view);
        assertTrue(Screen.texts(screen.activity).toString(), says(screen, "Opted out"));
        assertTrue(screen.shown() <= 1);
    }
}
