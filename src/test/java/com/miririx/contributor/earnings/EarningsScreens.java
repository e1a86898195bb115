/*
 * Each earnings test seeds sales for a user on the stub server, then constructs this class to sign
 * that user in and open the Earnings tab. texts reads the top activity afresh on every call, and
 * tap runs pending work after each tap. A read right after a tap therefore sees its effect.
 */
package com.miririx.contributor.earnings;

import java.util.List;

import host.AppTestRunner;
import host.Device;
import host.Screen;

/** A user signed in on the app's main screen, on the Earnings tab, who taps their way through its screens. */
final class EarningsScreens {
    final Device device = new Device();

    EarningsScreens(String user) {
        device.open("sstkcontributor://authentication_completed?code=" + AppTestRunner.server().issueCode(user));
        device.workUntil(() -> device.top() instanceof com.miririx.contributor.activities.main.MainActivity);
        tap("earningsFragment");
    }

    List<String> texts() {
        return Screen.texts(device.top());
    }

    /** Runs pending work until a text on screen contains this one. */
    boolean shows(String text) {
        return device.workUntil(() -> texts().stream().anyMatch(t -> t.contains(text)));
    }

    void tap(String text) {
        Screen.tap(device.top(), text);
        device.work();
    }
}
