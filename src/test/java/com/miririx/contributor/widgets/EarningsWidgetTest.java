/*
 * Tests the earnings widget's update path end to end. It seeds three sales, signs in, binds widget
 * id 1 with the This month view type, and sends APPWIDGET_UPDATE through Device.broadcast, which
 * also runs pending work. It then reads the texts of the RemoteViews applied to id 1. Finally it
 * checks that WorkManager holds a periodic job under the unique name "1".
 */
package com.miririx.contributor.widgets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.core.EarningsType;
import app.core.WidgetPrefs;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;
import host.Screen;
import stubs.server.State;

@RunWith(AppTestRunner.class)
public class EarningsWidgetTest {
    @After
    public void tearDown() {
        forgetWorkManager();
    }

    @BeforeClass
    public static void forgetWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @Test
    public void updateShowsThisMonthsAmountAndDownloadsAndKeepsRefreshing() throws Exception {
        State state = AppTestRunner.server().state();
        LocalDate today = LocalDate.now();
        // This month's sales are $4.50 with 3 downloads today and $1.25 with 2 downloads on the
        // 1st, so the widget should show $5.75 and 5. The sale two months back ($20.00, 7
        // downloads) must be left out.
        state.addSale("widgetfan", "9001", today, "on_demand", 3, 4.5);
        state.addSale("widgetfan", "9002", today.withDayOfMonth(1), "25_a_day", 2, 1.25);
        state.addSale("widgetfan", "9003", today.minusMonths(2), "on_demand", 7, 20.0);
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("widgetfan"));

        AppWidgetManager manager = AppWidgetManager.getInstance(device.app);
        ComponentName widget = new ComponentName(device.app, EarningsWidget.class);
        // Binding id 1 here means Device.broadcast finds a bound widget and puts [1] in
        // EXTRA_APPWIDGET_IDS.
        shadowOf(manager).bindAppWidgetId(1, widget);
        WidgetPrefs.saveViewType(device.app, 1, EarningsType.THIS_MONTH);
        device.broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, EarningsWidget.class.getName());

        // getViewFor returns the view Robolectric inflated from the widget's last RemoteViews,
        // which is flattened into its texts.
        List<String> texts = Screen.items(List.of(shadowOf(manager).getViewFor(1))).stream().map(Screen.Item::text).toList();
        assertTrue(texts.toString(), texts.contains("$5.75"));
        assertTrue(texts.toString(), texts.contains("5"));
        assertTrue(texts.toString(), texts.contains("This month"));
        // Non-null periodicity info marks periodic work, so this checks that the update scheduled
        // repeat refreshes under the widget's id as its unique name.
        List<WorkInfo> periodic = WorkManager.getInstance(device.app).getWorkInfosForUniqueWork("1").get();
        assertTrue(periodic.stream().anyMatch(w -> w.getPeriodicityInfo() != null));
    }
}
