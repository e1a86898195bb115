/*
 * Seeds two sales last month, on its third and tenth days, plus one in the month before, then
 * opens last month from the overview. The month row totals 3.50 + 0.25 = 3.75. Inside it each day
 * shows its own amount, along with the total and the count 2 + 1 = 3, while the older 10.00 sale
 * must not appear.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class MonthlyEarningsTest {
    @Test
    public void aMonthOfTheOverviewShowsItsDaysAndTotal() {
        State state = AppTestRunner.server().state();
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        state.addSale("monthly", "7101", month.plusDays(2), "on_demand", 2, 3.5);
        state.addSale("monthly", "7102", month.plusDays(9), "25_a_day", 1, 0.25);
        // The first day of the month before last, outside the month under test.
        state.addSale("monthly", "7101", month.minusMonths(1), "on_demand", 4, 10.0);

        EarningsScreens screens = new EarningsScreens("monthly");
        assertTrue(screens.texts().toString(), screens.shows("$3.75"));
        screens.tap(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));

        assertTrue(screens.texts().toString(), screens.shows("$0.25"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.50"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.75"));
        assertTrue(screens.texts().toString(), screens.texts().contains("3"));
        assertTrue(screens.texts().toString(), !screens.texts().contains("$10.00"));
    }
}
