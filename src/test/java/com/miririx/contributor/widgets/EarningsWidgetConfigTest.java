/*
 * Tests the widget configuration screen for widget id 7. It chooses the This month period in the
 * aggregation spinner, taps Done, and then reads what was saved. The saved period and a refresh
 * interval of 60 must be stored under id 7. The activity must also finish with RESULT_OK and hand
 * back the same widget id, as a widget host expects.
 */
package com.miririx.contributor.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.Spinner;

import app.core.EarningsType;
import app.core.WidgetPrefs;
import com.miririx.contributor.R;
import com.miririx.contributor.activities.EarningsWidgetConfigurationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class EarningsWidgetConfigTest {
    @After
    public void tearDown() {
        forgetWorkManager();
    }

    /**
     * Runs once before the class and again after each test, clearing WorkManager's delegate and
     * default instance, so the activity never picks up a WorkManager built for an earlier
     * application.
     */
    @BeforeClass
    public static void forgetWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @Test
    public void doneSavesThePeriodAndRefreshRateAndReturnsTheWidget() {
        Device device = new Device();
        Activity screen = device.start(new Intent(device.app, EarningsWidgetConfigurationActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));

        ((Spinner) screen.findViewById(R.id.sp_aggregation)).setSelection(EarningsType.THIS_MONTH.getId());
        // Drains the main looper so any selection callback the spinner posted runs before Done
        // reads the choice.
        ShadowLooper.idleMainLooper();
        Screen.tap(screen, "Done");
        // Settles the stack: the finishing screen is dropped, while its shadow still holds the
        // result code and intent checked below.
        device.after();

        assertEquals(EarningsType.THIS_MONTH, WidgetPrefs.getEarningsType(device.app, 7));
        // The -1 default makes a missing value fail the check; 60 is stored even though the test
        // never touches a refresh control.
        assertEquals(60, WidgetPrefs.getUpdateInterval(device.app, 7, -1));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
