package com.miririx.contributor.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.miririx.contributor.R;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class DailyEarningsTest {
    @Test
    public void aDayOfTheMonthShowsEachMediaItemsEarnings() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate month = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        LocalDate day = month.plusDays(2);
        state.addSale("daily", "7201", day, "on_demand", 2, 3.5);
        state.addSale("daily", "7202", day, "25_a_day", 1, 0.25);
        state.addSale("daily", "7203", month.plusDays(5), "on_demand", 4, 10.0);

        EarningsScreens screens = new EarningsScreens("daily", R.id.earningsFragment);
        assertTrue(screens.texts().toString(), screens.shows("$13.75"));
        screens.tapRow(R.id.rv_earnings, month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        assertTrue(screens.texts().toString(), screens.shows("$10.00"));
        screens.tapRow(R.id.rv_earnings, "$3.75");

        assertEquals(R.id.dailyEarningsFragment, screens.nav.getCurrentDestination().getId());
        assertTrue(screens.texts().toString(), screens.shows("7201"));
        assertTrue(screens.texts().toString(), screens.texts().contains("7202"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.50"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$0.25"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.75"));
        assertFalse(screens.texts().toString(), screens.texts().contains("7203"));
    }

    @Test
    public void aDayWithoutSalesShowsNoEarnings() throws Exception {
        AppTestRunner.server().state().addSale("quietday", "7301", LocalDate.now().minusDays(3), "on_demand", 1, 1.0);
        EarningsScreens screens = new EarningsScreens("quietday", R.id.earningsFragment);
        assertTrue(screens.texts().toString(), screens.shows("$1.00"));
        Bundle args = new Bundle();
        args.putLong("date", LocalDate.now().minusDays(10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        screens.nav.navigate(R.id.dailyEarningsFragment, args);

        assertTrue(screens.texts().toString(), screens.shows("No earnings"));
        assertFalse(screens.texts().toString(), screens.texts().contains("7301"));
    }
}
