/*
 * Checks that the earnings overview groups month totals under a year label. The first test seeds
 * last month with 3.50 and 0.25 and a month two earlier with 10.00. It expects both totals, the
 * month name, its year and the count 2 + 1 = 3. The second puts sales in this month and in the
 * same month a year back, and expects the older year to appear below the current one without
 * scrolling on a tall, narrow screen.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class YearlyEarningsTest {
    @Test
    public void monthsShowTheirTotalsUnderTheirYear() {
        State state = AppTestRunner.server().state();
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        state.addSale("yearly", "7001", month, "on_demand", 2, 3.5);
        state.addSale("yearly", "7002", month.plusDays(4), "25_a_day", 1, 0.25);
        // Two months earlier may lie in the year before; the checks below use last month's own
        // year.
        state.addSale("yearly", "7001", month.minusMonths(2), "on_demand", 4, 10.0);

        EarningsScreens screens = new EarningsScreens("yearly");
        assertTrue(screens.texts().toString(), screens.shows("$3.75"));
        assertTrue(screens.texts().toString(), screens.shows("$10.00"));
        String name = month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
        assertTrue(screens.texts().toString(), screens.texts().contains(name));
        assertTrue(screens.texts().toString(), screens.texts().contains(String.valueOf(month.getYear())));
        assertTrue(screens.texts().toString(), screens.texts().contains("3"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void theYearBeforeFollowsWithoutAScroll() {
        State state = AppTestRunner.server().state();
        LocalDate now = LocalDate.now(), yearAgo = now.minusMonths(12);
        state.addSale("years", "7011", now.withDayOfMonth(1), "on_demand", 1, 2.0);
        state.addSale("years", "7012", yearAgo.withDayOfMonth(1), "on_demand", 3, 12.5);

        EarningsScreens screens = new EarningsScreens("years");
        assertTrue(screens.texts().toString(), screens.shows("$12.50"));
        List<String> texts = screens.texts();
        int thisYear = texts.indexOf(String.valueOf(now.getYear()));
        // indexOf is -1 for a missing year, so the older year must be present and come after this
        // year in screen order.
        assertTrue(texts.toString(), thisYear >= 0 && thisYear < texts.indexOf(String.valueOf(yearAgo.getYear())));
    }
}
