package com.miririx.contributor.earnings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.miririx.contributor.R;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class CalendarTest {
    @Test
    public void daysWithEarningsAreMarkedAndOpenTheirEarnings() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate today = LocalDate.now();
        LocalDate first = today.withDayOfMonth(1);
        state.addSale("calendar", "7401", first, "on_demand", 2, 3.5);
        state.addSale("calendar", "7402", today, "25_a_day", 1, 0.25);
        state.addSale("calendar", "7403", first.minusMonths(1), "on_demand", 1, 1.0);

        EarningsScreens screens = new EarningsScreens("calendar", R.id.calendarFragment);
        assertTrue(screens.texts().toString(), screens.shows("7401"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.75"));
        assertFalse(screens.texts().toString(), screens.texts().contains("7402"));

        RecyclerView months = screens.activity.findViewById(R.id.months_recycler);
        ViewGroup month = (ViewGroup) months.getChildAt(months.getChildCount() - 1);
        for (int day = 1; day <= today.getDayOfMonth(); day++) {
            View inner = month.getChildAt(day - 1).findViewById(R.id.ll_inner);
            boolean sold = day == 1 || day == today.getDayOfMonth();
            assertTrue("day " + day, inner.isClickable() == sold);
        }

        month.getChildAt(today.getDayOfMonth() - 1).findViewById(R.id.ll_inner).performClick();
        assertTrue(screens.texts().toString(), screens.shows("7402"));
        assertTrue(screens.texts().toString(), screens.texts().contains("$0.25"));
    }
}
