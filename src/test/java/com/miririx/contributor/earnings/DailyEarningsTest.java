/*
 * Seeds three sales last month and follows them from the overview down to a single day: 3.50 and
 * 0.25 on its third day, 10.00 on its sixth. The overview shows the month total 13.75 and the
 * month screen shows a row per day. The third day's row opens a list of its two items and their
 * sum.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class DailyEarningsTest {
    @Test
    public void aDayOfTheMonthShowsEachMediaItemsEarnings() {
        State state = AppTestRunner.server().state();
        // The first day of last month; plusDays(2) is its third day and plusDays(5) its sixth.
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        LocalDate day = month.plusDays(2);
        state.addSale("daily", "7201", day, "on_demand", 2, 3.5);
        state.addSale("daily", "7202", day, "25_a_day", 1, 0.25);
        state.addSale("daily", "7203", month.plusDays(5), "on_demand", 4, 10.0);

        EarningsScreens screens = new EarningsScreens("daily");
        assertTrue(screens.texts().toString(), screens.shows("$13.75"));
        screens.tap(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$10.00"));
        // The third day's row is found by its total, 3.50 + 0.25.
        screens.tap("$3.75");

        assertTrue(screens.texts().toString(), screens.shows("7201"));
        assertTrue(screens.texts().toString(), screens.texts().contains("7202"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.50"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$0.25"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.75"));
        // The sixth day's item must not appear in the third day's list.
        assertFalse(screens.texts().toString(), screens.texts().contains("7203"));
    }
}
