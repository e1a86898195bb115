package com.miririx.contributor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.miririx.contributor.activities.NotificationStartActivity;
import com.miririx.contributor.activities.sign_in_up.SignInUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import host.AppTestRunner;

@RunWith(AppTestRunner.class)
public class NotificationStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent waitForNextActivity() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void notificationTapOpensMainScreenOnHome() throws Exception {
        String code = AppTestRunner.server().issueCode("notified-bob");
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("sstkcontributor://authentication_completed?code=" + code));
        Robolectric.buildActivity(SignInUpActivity.class, redirect).setup();
        assertNotNull(waitForNextActivity());

        Intent tap = new Intent(app, NotificationStartActivity.class).putExtra("is_notification_intent", true);
        Robolectric.buildActivity(NotificationStartActivity.class, tap).setup();
        Intent next = waitForNextActivity();

        assertNotNull(next);
        assertEquals("com.miririx.contributor.activities.main.MainActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_notification_intent", false));
    }
}
