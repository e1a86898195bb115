/*
 * Signs a user in through the deep link and opens the More tab on construction. Tests then tap and
 * read texts on whichever activity is on top. next reads and consumes the last outside start.
 */
package com.miririx.contributor.more;

import android.content.Intent;
import java.util.List;
import org.robolectric.Shadows;

import host.AppTestRunner;
import host.Device;
import host.Screen;

/** A user signed in, on the More tab. */
final class MoreTab {
    final Device device = new Device();

    MoreTab(String user) {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        // Drains every outside start queued during sign-in, so a test's first next() returns the
        // intent its own tap caused.
        while (next() != null) {
            // the screens that sign-in asked for are not these tests'
        }
        tap("moreFragment");
    }

    /** Scrolls the lists down until the text shows, and taps it. */
    void tap(String text) {
        // Runs a work pass between scroll steps, so rows built lazily appear before the tap; the
        // work afterwards lets the tap's result settle.
        Screen.scroll(device.top(), text, device::work);
        Screen.tap(device.top(), text);
        device.work();
    }

    List<String> texts() {
        return Screen.texts(device.top());
    }

    /** The activity the app last started outside itself (browser, chooser). */
    Intent next() {
        return Shadows.shadowOf(device.top()).getNextStartedActivity();
    }
}
