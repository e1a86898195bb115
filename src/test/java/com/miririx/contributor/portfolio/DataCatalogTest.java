/*
 * Opens More → Data catalog through PortfolioGrid for a user who is opted in and one who is not.
 * With two approved images, the opted-in list holds 3 items while the title counts 2. Setting the
 * stub user's dataCatalog to false makes the screen show the opted-out message, with at most one
 * list item.
 */
package com.miririx.contributor.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.miririx.contributor.R;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Screen;
import stubs.server.State;

/** More → Data catalog; every user gets the link to the account settings, where one opts out or in. */
@RunWith(AppTestRunner.class)
public class DataCatalogTest {
    @Test
    public void optedInAccountSeesItsImagesAndTheAccountSettingsLink() {
        State state = AppTestRunner.server().state();
        state.addApprovedMedia("catalog-in", "image", "a field");
        state.addApprovedMedia("catalog-in", "image", "a hill");
        PortfolioGrid screen = new PortfolioGrid("catalog-in", "Data catalog", "Data catalog", R.id.recycler_view);
        // Two images plus one more entry make 3 in the adapter, while the title checked below
        // counts only the 2 images.
        assertEquals(3, screen.waitFor(3));
        assertTrue(Screen.texts(screen.device.top()).toString(), screen.says("a hill"));
        assertTrue(screen.says("Opted in"));
        assertTrue(Screen.texts(screen.device.top()).toString(), screen.says("Data catalog (2)"));

        // The info message row opens the account settings; its view intent is read here without
        // waiting.
        screen.tap(screen.device.app.getString(R.string.opted_out_info_message));
        Intent browser = shadowOf(screen.device.top()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/account/settings"));
    }

    @Test
    public void accountWithoutThePermissionSeesTheGate() {
        State state = AppTestRunner.server().state();
        state.addApprovedMedia("catalog-out", "image", "a lake");
        // Clears the stub user's data-catalog flag before sign-in, so the first load already sees
        // it.
        state.user("catalog-out").dataCatalog = false;
        PortfolioGrid screen = new PortfolioGrid("catalog-out", "Data catalog", "Data catalog", R.id.recycler_view);
        assertTrue(Screen.texts(screen.device.top()).toString(), screen.says("Opted out"));
        assertTrue(Screen.texts(screen.device.top()).toString(), screen.says(screen.device.app.getString(R.string.opted_out_info_message)));
        // shown gives -1 when there is no list or adapter, so this passes with no list, an empty
        // one or a single entry.
        assertTrue(screen.shown() <= 1);
    }
}
