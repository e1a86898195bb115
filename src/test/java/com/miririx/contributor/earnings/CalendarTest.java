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
import org.robolectric.annotation.Config;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class CalendarTest {
    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void tabletEarningsTabIsTheCalendar() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate today = LocalDate.now(), sold = today.minusDays(1);
        state.addSale("calendar", "7401", sold, "on_demand", 2, 3.5);

        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("calendar"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        Screen.tap(device.top(), "earningsFragment");
        device.work();
        RecyclerView months = device.top().findViewById(R.id.months_recycler);
        for (int i = 0; i < 60 && (months.getAdapter() == null || months.getAdapter().getItemCount() == 0); i++) device.work();
        int last = months.getAdapter().getItemCount() - 1;

        View soldDay = day(device, months, sold.getMonth() == today.getMonth() ? last : last - 1, sold.getDayOfMonth());
        assertTrue(soldDay.isClickable());
        soldDay.performClick();
        assertTrue(Screen.texts(device.top()).toString(), shows(device, "7401"));
        assertTrue(Screen.texts(device.top()).toString(), Screen.texts(device.top()).contains("$3.50"));

        day(device, months, last, today.getDayOfMonth()).performClick();
        assertTrue(Screen.texts(device.top()).toString(), shows(device, "No earnings"));
        assertFalse(Screen.texts(device.top()).toString(), Screen.texts(device.top()).stream().anyMatch(t -> t.contains("7401")));
    }

    private static View day(Device device, RecyclerView months, int month, int day) {
        months.scrollToPosition(month);
        device.work();
        return ((ViewGroup) months.findViewHolderForAdapterPosition(month).itemView).getChildAt(day - 1).findViewById(R.id.ll_inner);
    }

    private static boolean shows(Device device, String text) {
        for (int i = 0; i < 20; i++) {
            if (Screen.texts(device.top()).stream().anyMatch(t -> t.contains(text))) return true;
            device.work();
        }
        return false;
    }
}
