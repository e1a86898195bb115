/*
 * On a tablet-sized screen the Earnings tab is a calendar: a RecyclerView of months, newest last,
 * each month laying out its day cells from day 1. The first test seeds one sale yesterday and
 * checks that only that day and today respond, what each shows, and that the day pane's row opens
 * the item page. The second checks that the app bar hides on the calendar and comes back on
 * another screen. month scrolls a month into view before reading its item, and day picks a day's
 * inner cell.
 */
package com.miririx.contributor.earnings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.miririx.contributor.R;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import host.AppTestRunner;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class CalendarTest {
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void tabletEarningsTabIsTheCalendar() {
        State state = AppTestRunner.server().state();
        LocalDate today = LocalDate.now(), sold = today.minusDays(1);
        state.addSale("calendar", "7401", sold, "on_demand", 2, 3.5);

        EarningsScreens screens = new EarningsScreens("calendar");
        RecyclerView months = screens.device.top().findViewById(R.id.months_recycler);
        screens.device.workUntil(() -> months.getAdapter() != null && months.getAdapter().getItemCount() > 0);
        // The last position is the current month. Yesterday falls in the previous month only when
        // today is the first of a month, and then soldMonth is last - 1.
        int last = months.getAdapter().getItemCount() - 1, soldMonth = sold.getMonth() == today.getMonth() ? last : last - 1;

        ViewGroup soldDays = month(screens, months, soldMonth);
        // Every day but the sale day must refuse clicks. Today is skipped when it lies in the same
        // month, since it is tapped next and answers with No earnings.
        for (int d = 1; d <= sold.lengthOfMonth(); d++)
            if (d != sold.getDayOfMonth() && !(soldMonth == last && d == today.getDayOfMonth()))
                assertFalse("unsold day " + d, day(soldDays, d).isClickable());
        day(month(screens, months, last), today.getDayOfMonth()).performClick();
        assertTrue(screens.texts().toString(), screens.shows("No earnings"));
        assertFalse(screens.texts().toString(), screens.texts().stream().anyMatch(t -> t.contains("7401")));

        View soldDay = day(month(screens, months, soldMonth), sold.getDayOfMonth());
        assertTrue(soldDay.isClickable());
        soldDay.performClick();
        assertTrue(screens.texts().toString(), screens.shows("7401"));
        // A sale of 2 worth 3.5 shows as $3.50 in the day pane.
        assertTrue(screens.texts().toString(), screens.texts().contains("$3.50"));

        // The day pane's row opens the item's details page, as on a phone
        screens.tap("7401");
        assertTrue(screens.texts().toString(), screens.shows("Image 7401"));
    }

    /** The day pane hides the app bar on the calendar; More → Manage releases, after it, has its bar and menu again. */
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void tabletBarShowsAgainAfterTheCalendar() {
        AppTestRunner.server().state().addSale("calendar-bar", "7402", LocalDate.now(), "on_demand", 1, 2.0);
        EarningsScreens screens = new EarningsScreens("calendar-bar");
        ActionBar bar = ((AppCompatActivity) screens.device.top()).getSupportActionBar();
        // The bar hides after the calendar is shown, so the check waits rather than reading it
        // once.
        assertTrue(screens.device.workUntil(() -> !bar.isShowing()));

        screens.tap("moreFragment");
        screens.tap("Manage releases");
        assertTrue(bar.isShowing());
        assertTrue(screens.texts().toString(), screens.texts().contains("Manage releases"));
    }

    private static ViewGroup month(EarningsScreens screens, RecyclerView months, int month) {
        // Scrolling and then running work lays the item out. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and reading itemView would then throw.
        months.scrollToPosition(month);
        screens.device.work();
        return (ViewGroup) months.findViewHolderForAdapterPosition(month).itemView;
    }

    private static View day(ViewGroup month, int day) {
        // Day d is child d - 1, which holds only while the month view puts no blank cells before
        // day 1.
        return month.getChildAt(day - 1).findViewById(R.id.ll_inner);
    }
}
