/*
 * Opens a day's earnings once while online, then opens it again offline and expects the same item
 * and amount. The first visit must therefore have stored the day for the second.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class EarningsCacheTest {
    @Test
    public void aDaySeenOnceShowsItsEarningsOffline() {
        // Four days back may lie in last month; the month name tapped below follows it either way.
        LocalDate day = LocalDate.now().minusDays(4);
        AppTestRunner.server().state().addSale("cacheday", "7501", day, "on_demand", 2, 7.25);
        EarningsScreens screens = new EarningsScreens("cacheday");
        assertTrue(screens.texts().toString(), screens.shows("$7.25"));
        screens.tap(day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$7.25"));
        screens.tap("$7.25");
        assertTrue(screens.texts().toString(), screens.shows("7501"));

        screens.device.back();
        // Set only after Back, so the first load ran online and the second cannot reach the
        // server.
        screens.device.offline = true;
        screens.tap("$7.25");

        assertTrue(screens.texts().toString(), screens.shows("7501"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$7.25"));
    }
}
