package com.miririx.contributor.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miririx.contributor.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;

@RunWith(AppTestRunner.class)
public class NotificationStartTest {
    @Test
    public void notificationTapOpensMainScreenOnHome() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("notified-bob"));
        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity));
        Object before = device.top();

        device.intent("com.miririx.contributor.activities.NotificationStartActivity", "is_notification_intent:bool=true");
        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity && device.top() != before));

        // the tap's extra reaches Main, which opens on Home for it
        assertTrue(device.top().getIntent().getBooleanExtra("is_notification_intent", false));
        assertEquals(MenuIds.homeFragment, ((BottomNavigationView) device.top().findViewById(MenuIds.bb_navigation)).getSelectedItemId());
    }
}
