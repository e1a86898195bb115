/*
 * Checks that a notification tap, delivered as an intent to NotificationStartActivity with
 * is_notification_intent set to true, brings the already running main activity back to its Home
 * tab. The test first moves to the More tab so that the switch back can be seen, and it keeps the
 * activity reference to prove that the same instance, not a new one, ends on top.
 */
package com.miririx.contributor.shell;

import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miririx.contributor.activities.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;
import host.Screen;

@RunWith(AppTestRunner.class)
public class NotificationStartTest {
    @Test
    public void notificationTapOpensMainScreenOnHome() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("notified-bob"));
        assertTrue(device.workUntil(() -> device.top() instanceof MainActivity));
        Object before = device.top();
        Screen.tap(device.top(), "moreFragment");
        device.work();

        device.intent("com.miririx.contributor.activities.NotificationStartActivity", "is_notification_intent:bool=true");

        // the tap's extra reaches the running Main (singleTask), which goes back to Home for it
        assertTrue(device.workUntil(() -> device.top() == before
                && ((BottomNavigationView) device.top().findViewById(MenuIds.bb_navigation)).getSelectedItemId() == MenuIds.homeFragment));
    }
}
