/*
 * Checks that starting the widget's entry activity with the UNPAID earnings type, while signed in,
 * ends on MainActivity with the earnings destination chosen. The test signs in through the deep
 * link first, then starts the widget intent and runs work. The bottom navigation's selected item
 * and the navigation controller's current destination must both be the earnings fragment.
 */
package com.miririx.contributor.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miririx.contributor.activities.WidgetStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.core.EarningsType;
import app.core.MenuIds;
import host.AppTestRunner;
import host.Device;

@RunWith(AppTestRunner.class)
public class WidgetStartTest {
    @Test
    public void widgetTapOpensTheEarningsTab() {
        Device device = new Device();
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode("widget-jo"));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);

        device.start(WidgetStartActivity.Companion.createIntent(device.app, EarningsType.UNPAID));
        device.work();

        Activity main = device.top();
        // After the work rounds the widget's entry activity has handed over, and MainActivity is
        // on top of the stack.
        assertEquals("com.miririx.contributor.activities.main.MainActivity", main.getClass().getName());
        assertEquals(MenuIds.earningsFragment, ((BottomNavigationView) main.findViewById(MenuIds.bb_navigation)).getSelectedItemId());
        assertEquals(MenuIds.earningsFragment, androidx.navigation.Navigation.findNavController(main, MenuIds.nav_host_fragment).getCurrentDestination().getId());
    }
}
