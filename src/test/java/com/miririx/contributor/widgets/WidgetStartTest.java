package com.miririx.contributor.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import app.core.EarningsType;
import com.miririx.contributor.activities.WidgetStartActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import host.AppTestRunner;
import host.Device;

@RunWith(AppTestRunner.class)
public class WidgetStartTest {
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
    public void tappingTheWidgetOpensMainWithItsEarningsType() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("widgettapper"));
        AppWidgetManager manager = AppWidgetManager.getInstance(device.app);
        shadowOf(manager).bindAppWidgetId(2, new ComponentName(device.app, EarningsWidget.class));
        manager.updateAppWidget(2, EarningsWidget.Companion.createRemoteViews(device.app, EarningsType.TODAY));

        shadowOf(manager).getViewFor(2).performClick();
        Intent tap = shadowOf(device.app).getNextStartedActivity();
        assertEquals(WidgetStartActivity.class.getName(), tap.getComponent().getClassName());

        WidgetStartActivity start = org.robolectric.Robolectric.buildActivity(WidgetStartActivity.class, tap).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals("com.miririx.contributor.activities.main.MainActivity", next.getComponent().getClassName());
        assertEquals(EarningsType.TODAY.getId(), next.getIntExtra("widget_earnings_view_type", -1));
    }
}
